/*
 * Declares no methods; CommentBaseService implements it alongside DtoBaseService.
 */
package net.weltato.business.appraise.discussion.service;

public interface ICommentBaseService {


}
