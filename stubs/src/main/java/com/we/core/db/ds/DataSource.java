/* Stand-in for the maker's framework (outside code that cannot be had): only the members this program calls. */
package com.we.core.db.ds;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names a data source; here one database serves all, so it routes nothing. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface DataSource {

	String value();
}
