/* Stand-in for the maker's framework (outside code that cannot be had): only the members this program calls. */
package com.we.core.common.exception.impl;

import com.we.core.common.exception.IBusinessException;

public class ParamException extends RuntimeException implements IBusinessException {

	public ParamException(String message) {
		super(message);
	}
}
