/*
 * Unchecked exception tagged as an IBusinessException, whose default message states that the
 * classroom record does not exist.
 */
package net.weltato.business.appraise.common.exception;

import com.we.core.common.exception.IBusinessException;

public class ClassroomRecordNotExistException extends RuntimeException implements IBusinessException {

	/**
	 * Used only by the no-argument constructor; the Throwable-only constructor takes its message
	 * from the cause.
	 */
	private static final String message = "课堂记录不存在";
	
	public ClassroomRecordNotExistException() {
		super(message);
	}
	
	public ClassroomRecordNotExistException(String message) {
		super(message);
	}

    public ClassroomRecordNotExistException(String message,  Throwable throwable) {
        super(message, throwable);
    }

    public ClassroomRecordNotExistException(Throwable throwable) {
        super(throwable);
    }
	
}
