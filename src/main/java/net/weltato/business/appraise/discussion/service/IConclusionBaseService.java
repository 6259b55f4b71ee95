/*
 * Declares no methods; ConclusionBaseService implements it alongside DtoBaseService.
 */
package net.weltato.business.appraise.discussion.service;

public interface IConclusionBaseService {


}
