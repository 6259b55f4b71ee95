/* Stand-in for outside platform code that cannot be had: only the members this program calls. */
package com.we.base.common.service;

public interface IBaseService<D, A, U> {
}
