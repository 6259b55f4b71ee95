/*
 * Serializable Lombok bean holding a release id, task id and release time.
 */
package com.we.base.release.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 发布简要信息
 */
@Data
public class ReleaseTaskInfoData implements Serializable {
    Long releaseId;
    Long taskId;
    Date releaseTime;
}
