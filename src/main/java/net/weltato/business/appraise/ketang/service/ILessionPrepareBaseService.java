/*
 * Interface declaring no methods, so it adds no contract.
 */
package net.weltato.business.appraise.ketang.service;

public interface ILessionPrepareBaseService  {
}
