/*
 * Empty interface that declares no methods, so implementers gain no obligations.
 */
package net.weltato.business.appraise.discussion.service;

public interface IViewpointBaseService {


}
