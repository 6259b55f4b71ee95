/*
 * Declares no methods; OpusBaseService implements it alongside DtoBaseService.
 */
package net.weltato.business.appraise.discussion.service;

public interface IOpusBaseService {


}
