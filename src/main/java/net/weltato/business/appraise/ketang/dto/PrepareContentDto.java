/*
 * Serializable link between a prepare record and a resource, with Lombok-generated accessors.
 */
package net.weltato.business.appraise.ketang.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 预备表和资源的关系表
 */
@Data
public class PrepareContentDto implements Serializable {
	
	private Date createtime;
	private long preid;
	private long contid;
	private int conttype;
	private boolean flag;
	/**
	 * Unset orderidx defaults to 0.
	 */
	private int orderidx;
}
