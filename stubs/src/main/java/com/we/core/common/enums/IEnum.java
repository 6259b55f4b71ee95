/* Stand-in for the maker's framework (outside code that cannot be had): only the members this program calls. */
package com.we.core.common.enums;

public interface IEnum {

	String key();

	String value();
}
