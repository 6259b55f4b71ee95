/*
 * Declares no methods; FlowerBaseService implements it alongside DtoBaseService.
 */
package net.weltato.business.appraise.discussion.service;

public interface IFlowerBaseService {


}
