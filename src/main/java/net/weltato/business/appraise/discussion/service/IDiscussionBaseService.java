/*
 * Declares no methods; DiscussionBaseService implements it alongside DtoBaseService.
 */
package net.weltato.business.appraise.discussion.service;

public interface IDiscussionBaseService {


}
