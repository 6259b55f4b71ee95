/*
 * Holds one viewpoint entry as a mutable, serializable bean: four long identifiers, a floor
 * number, the text, a comment count and an editPhone flag. Setters store values without any
 * checks. equals, hashCode and toString all cover the same eight fields, so equal instances always
 * hash alike.
 */
package net.weltato.business.appraise.discussion.dto;

import java.io.Serializable;

public class ViewpointDto implements Serializable {
 /**
  * Primitive longs default to 0 when unset, so a fresh instance equals any other fresh instance.
  */
 private long contentId;
 private long releaseId;
 private long panelId;
 private long userId;
 private int floor;
 private String content;
 private int commentCount;
 private boolean editPhone;


 public long getContentId() {
  return contentId;
 }

 public long getReleaseId() {
  return releaseId;
 }

 public long getPanelId() {
  return panelId;
 }

 public long getUserId() {
  return userId;
 }

 public int getFloor() {
  return floor;
 }

 public String getContent() {
  return content;
 }

 public int getCommentCount() {
  return commentCount;
 }

 public boolean isEditPhone() {
  return editPhone;
 }

 public void setContentId(long contentId) {
  this.contentId = contentId;
 }

 public void setReleaseId(long releaseId) {
  this.releaseId = releaseId;
 }

 public void setPanelId(long panelId) {
  this.panelId = panelId;
 }

 public void setUserId(long userId) {
  this.userId = userId;
 }

 public void setFloor(int floor) {
  this.floor = floor;
 }

 public void setContent(String content) {
  this.content = content;
 }

 public void setCommentCount(int commentCount) {
  this.commentCount = commentCount;
 }

 public void setEditPhone(boolean editPhone) {
  this.editPhone = editPhone;
 }

 @Override
 public boolean equals(Object o) {
  if (o == this) return true;
  if (!(o instanceof ViewpointDto)) return false;
  ViewpointDto other = (ViewpointDto) o;
  // Delegating to the other side's canEqual lets a subclass decline equality with a base
  // ViewpointDto, keeping equals symmetric.
  if (!other.canEqual(this)) return false;
  if (this.getContentId() != other.getContentId()) return false;
  if (this.getReleaseId() != other.getReleaseId()) return false;
  if (this.getPanelId() != other.getPanelId()) return false;
  if (this.getUserId() != other.getUserId()) return false;
  if (this.getFloor() != other.getFloor()) return false;
  Object this$content = this.getContent();
  Object other$content = other.getContent();
  // content is the only reference field: two nulls are equal, and a null never equals a non-null
  // string.
  if (this$content == null ? other$content != null : !this$content.equals(other$content)) return false;
  if (this.getCommentCount() != other.getCommentCount()) return false;
  if (this.isEditPhone() != other.isEditPhone()) return false;
  return true;
 }

 protected boolean canEqual(Object other) {
  return other instanceof ViewpointDto;
 }

 @Override
 public int hashCode() {
  // Same scheme as equals: start at 1, then multiply by 59 and add each field in order, with int
  // overflow wrapping.
  final int PRIME = 59;
  int result = 1;
  final long $contentId = this.getContentId();
  // Folds the long into an int by XORing its high and low halves. For example, contentId -1 gives
  // 0xFFFFFFFF ^ -1 = 0xFFFFFFFF00000000, which casts to 0, the same contribution as contentId 0.
  result = result * PRIME + (int) ($contentId >>> 32 ^ $contentId);
  final long $releaseId = this.getReleaseId();
  result = result * PRIME + (int) ($releaseId >>> 32 ^ $releaseId);
  final long $panelId = this.getPanelId();
  result = result * PRIME + (int) ($panelId >>> 32 ^ $panelId);
  final long $userId = this.getUserId();
  result = result * PRIME + (int) ($userId >>> 32 ^ $userId);
  result = result * PRIME + this.getFloor();
  Object $content = this.getContent();
  result = result * PRIME + ($content == null ? 0 : $content.hashCode());
  result = result * PRIME + this.getCommentCount();
  // Distinct constants for true and false, so editPhone always affects the hash.
  result = result * PRIME + (this.isEditPhone() ? 79 : 97);
  return result;
 }

 @Override
 public String toString() {
  // Fields appear in declaration order; a null content prints as "null".
  return "ViewpointDto(contentId=" + this.getContentId() + ", releaseId=" + this.getReleaseId() + ", panelId=" + this.getPanelId() + ", userId=" + this.getUserId() + ", floor=" + this.getFloor() + ", content=" + this.getContent() + ", commentCount=" + this.getCommentCount() + ", editPhone=" + this.isEditPhone() + ")";
 }
}
