/*
 * Unchecked exception tagged as an IBusinessException, whose default message states that the
 * current user is not logged in.
 */
package net.weltato.business.appraise.common.exception;

import com.we.core.common.exception.IBusinessException;

public class NotLoginException extends RuntimeException implements IBusinessException {

	/**
	 * Used only by the no-argument constructor; other constructors supply their own message or
	 * cause.
	 */
	private static final String message = "当前用户未登录";
	
	public NotLoginException() {
		super(message);
	}
	
	public NotLoginException(String message) {
		super(message);
	}

    public NotLoginException(String message,  Throwable throwable) {
        super(message, throwable);
    }

    public NotLoginException(Throwable throwable) {
        super(throwable);
    }
	
}
