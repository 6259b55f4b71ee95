/*
 * Records one vote as a mutable, serializable bean: discussion, release, user and chosen-option
 * identifiers plus a free-text reason. Setters store values unchecked. Equality, hashing and
 * toString all use the same five fields, and reason is the only one that can be null.
 */
package net.weltato.business.appraise.discussion.dto;

import java.io.Serializable;

public class VoteResultDto implements Serializable{
 private  long  discussionId;
 private  long   releaseId;
 private  long   userId;
 /**
  * A primitive long, so an unset option reads as 0 and cannot be told apart from an option whose
  * id really is 0.
  */
 private  long   voteOptionId;
 private  String  reason;

 public long getDiscussionId() {
  return discussionId;
 }

 public long getReleaseId() {
  return releaseId;
 }

 public long getUserId() {
  return userId;
 }

 public long getVoteOptionId() {
  return voteOptionId;
 }

 public String getReason() {
  return reason;
 }

 public void setDiscussionId(long discussionId) {
  this.discussionId = discussionId;
 }

 public void setReleaseId(long releaseId) {
  this.releaseId = releaseId;
 }

 public void setUserId(long userId) {
  this.userId = userId;
 }

 public void setVoteOptionId(long voteOptionId) {
  this.voteOptionId = voteOptionId;
 }

 public void setReason(String reason) {
  this.reason = reason;
 }

 @Override
 public boolean equals(Object o) {
  if (o == this) return true;
  if (!(o instanceof VoteResultDto)) return false;
  VoteResultDto other = (VoteResultDto) o;
  // Asking the other object's canEqual keeps equality symmetric if a subclass narrows what it
  // accepts.
  if (!other.canEqual(this)) return false;
  if (this.getDiscussionId() != other.getDiscussionId()) return false;
  if (this.getReleaseId() != other.getReleaseId()) return false;
  if (this.getUserId() != other.getUserId()) return false;
  if (this.getVoteOptionId() != other.getVoteOptionId()) return false;
  Object this$reason = this.getReason();
  Object other$reason = other.getReason();
  // Two null reasons are equal; a null and a non-null reason are not.
  if (this$reason == null ? other$reason != null : !this$reason.equals(other$reason)) return false;
  return true;
 }

 protected boolean canEqual(Object other) {
  return other instanceof VoteResultDto;
 }

 @Override
 public int hashCode() {
  // Starts at 1 and, for each field, multiplies by 59 and adds; each long id contributes its high
  // 32 bits XORed with its low 32 bits, so id 7 adds 7.
  final int PRIME = 59;
  int result = 1;
  final long $discussionId = this.getDiscussionId();
  result = result * PRIME + (int) ($discussionId >>> 32 ^ $discussionId);
  final long $releaseId = this.getReleaseId();
  result = result * PRIME + (int) ($releaseId >>> 32 ^ $releaseId);
  final long $userId = this.getUserId();
  result = result * PRIME + (int) ($userId >>> 32 ^ $userId);
  final long $voteOptionId = this.getVoteOptionId();
  result = result * PRIME + (int) ($voteOptionId >>> 32 ^ $voteOptionId);
  Object $reason = this.getReason();
  // A null reason adds 0, yet equals still tells a null reason apart from a non-null one.
  result = result * PRIME + ($reason == null ? 0 : $reason.hashCode());
  return result;
 }

 @Override
 public String toString() {
  // Prints every field in declaration order; a null reason appears as "null".
  return "VoteResultDto(discussionId=" + this.getDiscussionId() + ", releaseId=" + this.getReleaseId() + ", userId=" + this.getUserId() + ", voteOptionId=" + this.getVoteOptionId() + ", reason=" + this.getReason() + ")";
 }
}
