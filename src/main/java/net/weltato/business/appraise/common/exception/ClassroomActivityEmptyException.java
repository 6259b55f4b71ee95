/*
 * Unchecked exception tagged as an IBusinessException, whose default message states that the
 * classroom activity is empty.
 */
package net.weltato.business.appraise.common.exception;

import com.we.core.common.exception.IBusinessException;

public class ClassroomActivityEmptyException extends RuntimeException implements IBusinessException {

	/**
	 * Used only by the no-argument constructor; the Throwable-only constructor lets
	 * RuntimeException build its message from the cause instead.
	 */
	private static final String message = "课堂活动为空";
	
	public ClassroomActivityEmptyException() {
		super(message);
	}
	
	public ClassroomActivityEmptyException(String message) {
		super(message);
	}

    public ClassroomActivityEmptyException(String message,  Throwable throwable) {
        super(message, throwable);
    }

    public ClassroomActivityEmptyException(Throwable throwable) {
        super(throwable);
    }
	
}
