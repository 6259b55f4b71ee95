/*
 * Interface declaring no methods; ClassroomDrawingBaseService implements it.
 */
package net.weltato.business.appraise.ketang.service;

public interface IClassroomDrawingBaseService  {

}
