/*
 * Declares no methods; AppraiseBaseService implements it alongside DtoBaseService.
 */
package net.weltato.business.appraise.discussion.service;

public interface IAppraiseBaseService {


}
