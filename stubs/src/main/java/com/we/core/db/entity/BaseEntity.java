/* Stand-in for the maker's framework (outside code that cannot be had): only the members this program calls. */
package com.we.core.db.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import lombok.Data;

@Data
public class BaseEntity implements Serializable {

	@Id
	@Column
	@GeneratedValue(generator = "JDBC")
	private long id;
	@Column
	private long appId;
	@Column
	private long createrId;
	@Column
	private Date createTime;
	@Column
	private Date updateTime;
}
