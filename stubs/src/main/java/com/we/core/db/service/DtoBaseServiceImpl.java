/* Stand-in for the maker's framework (outside code that cannot be had): only the members this program calls. */
package com.we.core.db.service;

import com.we.core.db.base.BaseMapper;
import com.we.core.db.entity.BaseEntity;

public class DtoBaseServiceImpl<M extends BaseMapper<E>, E extends BaseEntity, D> extends DtoBaseService<M, E, D> {
}
