/*
 * Carries one reply's data as a mutable, serializable bean: four long identifiers, the text, three
 * boolean flags, five int fields and a thumbnail URL. Setters store whatever they are given
 * without checks, so zero, negative or null values pass straight through. equals, hashCode and
 * toString all walk the same fourteen fields in declaration order, so instances that compare equal
 * always produce the same hash.
 */
package net.weltato.business.appraise.discussion.dto;

import java.io.Serializable;

public class RepliesDto  implements  Serializable{
 /**
  * Identifiers are primitive longs, so an unset one reads as 0 rather than null, and equals cannot
  * tell an unset id from a real 0.
  */
 private  long studentId;
 private  long  discussionId;
 private  long  classId;
 private  long releaseId;
 /**
  * content and thumbnailUrl are the only reference fields, so they are the only ones that can be
  * null and need null-aware handling below.
  */
 private  String  content;
 private  boolean  teach;
 private  boolean  vote;
 private  int  floor;
 private  int  wordCount;
 private  int commentCount;
 private  int  flowerCount;
 private  String thumbnailUrl;
 private int starCount;
 private  boolean  editPhone;

 public long getStudentId() {
  return studentId;
 }

 public long getDiscussionId() {
  return discussionId;
 }

 public long getClassId() {
  return classId;
 }

 public long getReleaseId() {
  return releaseId;
 }

 public String getContent() {
  return content;
 }

 public boolean isTeach() {
  return teach;
 }

 public boolean isVote() {
  return vote;
 }

 public int getFloor() {
  return floor;
 }

 public int getWordCount() {
  return wordCount;
 }

 public int getCommentCount() {
  return commentCount;
 }

 public int getFlowerCount() {
  return flowerCount;
 }

 public String getThumbnailUrl() {
  return thumbnailUrl;
 }

 public int getStarCount() {
  return starCount;
 }

 public boolean isEditPhone() {
  return editPhone;
 }

 public void setStudentId(long studentId) {

  this.studentId = studentId;
 }

 public void setDiscussionId(long discussionId) {
  this.discussionId = discussionId;
 }

 public void setClassId(long classId) {
  this.classId = classId;
 }

 public void setReleaseId(long releaseId) {
  this.releaseId = releaseId;
 }

 public void setContent(String content) {
  this.content = content;
 }

 public void setTeach(boolean teach) {
  this.teach = teach;
 }

 public void setVote(boolean vote) {
  this.vote = vote;
 }

 public void setFloor(int floor) {
  this.floor = floor;
 }

 public void setWordCount(int wordCount) {
  this.wordCount = wordCount;
 }

 public void setCommentCount(int commentCount) {
  this.commentCount = commentCount;
 }

 public void setFlowerCount(int flowerCount) {
  this.flowerCount = flowerCount;
 }

 public void setThumbnailUrl(String thumbnailUrl) {
  this.thumbnailUrl = thumbnailUrl;
 }

 public void setStarCount(int starCount) {
  this.starCount = starCount;
 }

 public void setEditPhone(boolean editPhone) {
  this.editPhone = editPhone;
 }

 @Override
 public boolean equals(Object o) {
  // Checks the cheap cases first: the same reference is equal at once, and anything that is not a
  // RepliesDto, null included, is rejected before any field is read.
  if (o == this) return true;
  if (!(o instanceof RepliesDto)) return false;
  RepliesDto other = (RepliesDto) o;
  // The other object's canEqual is asked so that a subclass overriding canEqual can refuse
  // equality with a plain RepliesDto, which keeps a.equals(b) and b.equals(a) in agreement.
  if (!other.canEqual(this)) return false;
  if (this.getStudentId() != other.getStudentId()) return false;
  if (this.getDiscussionId() != other.getDiscussionId()) return false;
  if (this.getClassId() != other.getClassId()) return false;
  if (this.getReleaseId() != other.getReleaseId()) return false;
  Object this$content = this.getContent();
  Object other$content = other.getContent();
  // Two null contents count as equal, one null and one non-null do not, and otherwise
  // String.equals decides.
  if (this$content == null ? other$content != null : !this$content.equals(other$content)) return false;
  if (this.isTeach() != other.isTeach()) return false;
  if (this.isVote() != other.isVote()) return false;
  if (this.getFloor() != other.getFloor()) return false;
  if (this.getWordCount() != other.getWordCount()) return false;
  if (this.getCommentCount() != other.getCommentCount()) return false;
  if (this.getFlowerCount() != other.getFlowerCount()) return false;
  Object this$thumbnailUrl = this.getThumbnailUrl();
  Object other$thumbnailUrl = other.getThumbnailUrl();
  if (this$thumbnailUrl == null ? other$thumbnailUrl != null : !this$thumbnailUrl.equals(other$thumbnailUrl))
   return false;
  if (this.getStarCount() != other.getStarCount()) return false;
  if (this.isEditPhone() != other.isEditPhone()) return false;
  return true;
 }

 protected boolean canEqual(Object other) {
  return other instanceof RepliesDto;
 }

 @Override
 public int hashCode() {
  // Starts at 1 and, for each field in turn, multiplies by 59 and adds that field's value; int
  // overflow simply wraps, which is acceptable for a hash.
  final int PRIME = 59;
  int result = 1;
  final long $studentId = this.getStudentId();
  // Because >>> binds tighter than ^, the high 32 bits are XORed into the low ones before the int
  // cast. For example, studentId 5 gives 5, while 4294967297 (2^32+1) gives 1 ^ 4294967297 =
  // 4294967296, which truncates to 0.
  result = result * PRIME + (int) ($studentId >>> 32 ^ $studentId);
  final long $discussionId = this.getDiscussionId();
  result = result * PRIME + (int) ($discussionId >>> 32 ^ $discussionId);
  final long $classId = this.getClassId();
  result = result * PRIME + (int) ($classId >>> 32 ^ $classId);
  final long $releaseId = this.getReleaseId();
  result = result * PRIME + (int) ($releaseId >>> 32 ^ $releaseId);
  Object $content = this.getContent();
  result = result * PRIME + ($content == null ? 0 : $content.hashCode());
  // true and false add different odd constants, 79 and 97, so flipping any flag changes the hash.
  result = result * PRIME + (this.isTeach() ? 79 : 97);
  result = result * PRIME + (this.isVote() ? 79 : 97);
  result = result * PRIME + this.getFloor();
  result = result * PRIME + this.getWordCount();
  result = result * PRIME + this.getCommentCount();
  result = result * PRIME + this.getFlowerCount();
  Object $thumbnailUrl = this.getThumbnailUrl();
  result = result * PRIME + ($thumbnailUrl == null ? 0 : $thumbnailUrl.hashCode());
  result = result * PRIME + this.getStarCount();
  result = result * PRIME + (this.isEditPhone() ? 79 : 97);
  return result;
 }

 @Override
 public String toString() {
  // Null strings print as "null", and content is printed in full.
  return "RepliesDto(studentId=" + this.getStudentId() + ", discussionId=" + this.getDiscussionId() + ", classId=" + this.getClassId() + ", releaseId=" + this.getReleaseId() + ", content=" + this.getContent() + ", teach=" + this.isTeach() + ", vote=" + this.isVote() + ", floor=" + this.getFloor() + ", wordCount=" + this.getWordCount() + ", commentCount=" + this.getCommentCount() + ", flowerCount=" + this.getFlowerCount() + ", thumbnailUrl=" + this.getThumbnailUrl() + ", starCount=" + this.getStarCount() + ", editPhone=" + this.isEditPhone() + ")";
 }
}
