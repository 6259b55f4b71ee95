/*
 * Unchecked exception tagged as an IBusinessException, whose default message states that there are
 * no online users.
 */
package net.weltato.business.appraise.common.exception;

import com.we.core.common.exception.IBusinessException;

public class NoStudentException extends RuntimeException implements IBusinessException {

	/**
	 * Used only by the no-argument constructor; other constructors supply their own message or
	 * cause.
	 */
	private static final String message = "在线用户为空";
	
	public NoStudentException() {
		super(message);
	}
	
	public NoStudentException(String message) {
		super(message);
	}

    public NoStudentException(String message,  Throwable throwable) {
        super(message, throwable);
    }

    public NoStudentException(Throwable throwable) {
        super(throwable);
    }
	
}
