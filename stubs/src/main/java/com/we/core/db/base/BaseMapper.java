/* Stand-in for the maker's framework (outside code that cannot be had): only the members this program calls. */
package com.we.core.db.base;

import tk.mybatis.mapper.common.Mapper;

public interface BaseMapper<T> extends Mapper<T> {
}
