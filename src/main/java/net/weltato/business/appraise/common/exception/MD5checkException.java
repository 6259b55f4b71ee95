/*
 * Unchecked exception tagged as an IBusinessException, whose default message states that the MD5
 * check of the parameters failed.
 */
package net.weltato.business.appraise.common.exception;

import com.we.core.common.exception.IBusinessException;

public class MD5checkException extends RuntimeException implements IBusinessException {

	/**
	 * Used only by the no-argument constructor; other constructors supply their own message or
	 * cause.
	 */
	private static final String message = "参数md5校验失败";
	
	public MD5checkException() {
		super(message);
	}
	
	public MD5checkException(String message) {
		super(message);
	}

    public MD5checkException(String message,  Throwable throwable) {
        super(message, throwable);
    }

    public MD5checkException(Throwable throwable) {
        super(throwable);
    }
	
}
