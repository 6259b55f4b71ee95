-- 讨论 (discussion): title is the name getNameById returns.
CREATE TABLE IF NOT EXISTS bd_discussion (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	app_id BIGINT NOT NULL DEFAULT 0,
	creater_id BIGINT NOT NULL DEFAULT 0,
	create_time DATETIME NULL,
	update_time DATETIME NULL,
	user_id BIGINT NOT NULL DEFAULT 0,
	file_address_id BIGINT NOT NULL DEFAULT 0,
	subject_id BIGINT NOT NULL DEFAULT 0,
	title VARCHAR(255) NULL,
	intro VARCHAR(1024) NULL,
	shared_range INT NOT NULL DEFAULT 0,
	quote_count INT NOT NULL DEFAULT 0,
	type INT NOT NULL DEFAULT 0,
	`release` TINYINT(1) NOT NULL DEFAULT 0,
	class_count INT NOT NULL DEFAULT 0,
	same TINYINT(1) NOT NULL DEFAULT 0,
	special_id BIGINT NOT NULL DEFAULT 0,
	multi TINYINT(1) NOT NULL DEFAULT 0,
	most_option INT NOT NULL DEFAULT 0,
	source_type INT NOT NULL DEFAULT 0,
	school_id BIGINT NOT NULL DEFAULT 0,
	district_id BIGINT NOT NULL DEFAULT 0,
	discussion_id BIGINT NOT NULL DEFAULT 0,
	edit_phone TINYINT(1) NOT NULL DEFAULT 0
);

-- A discussion released to a class: type is a DiscussionTypeEnum key; group_id the group of its panels.
CREATE TABLE IF NOT EXISTS bd_release (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	app_id BIGINT NOT NULL DEFAULT 0,
	creater_id BIGINT NOT NULL DEFAULT 0,
	create_time DATETIME NULL,
	update_time DATETIME NULL,
	discussion_id BIGINT NOT NULL DEFAULT 0,
	class_id BIGINT NOT NULL DEFAULT 0,
	group_id BIGINT NOT NULL DEFAULT 0,
	mark_type INT NOT NULL DEFAULT 0,
	type INT NOT NULL DEFAULT 0,
	comment_count INT NOT NULL DEFAULT 0,
	teach_count INT NOT NULL DEFAULT 0,
	replies_count INT NOT NULL DEFAULT 0,
	view_count INT NOT NULL DEFAULT 0,
	allow_delete TINYINT(1) NOT NULL DEFAULT 0,
	not_take_count INT NOT NULL DEFAULT 0,
	take_count INT NOT NULL DEFAULT 0,
	vote_count INT NOT NULL DEFAULT 0,
	radio TINYINT(1) NOT NULL DEFAULT 0,
	vote_reason TINYINT(1) NOT NULL DEFAULT 0,
	end_time DATETIME NULL,
	close TINYINT(1) NOT NULL DEFAULT 0,
	setting TINYINT(1) NOT NULL DEFAULT 0,
	appoint TINYINT(1) NOT NULL DEFAULT 0,
	release_time DATETIME NULL,
	visible_range INT NOT NULL DEFAULT 0,
	KEY idx_discussion_id (discussion_id, class_id)
);

-- Replies of a theme discussion.
CREATE TABLE IF NOT EXISTS bd_replies (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	app_id BIGINT NOT NULL DEFAULT 0,
	creater_id BIGINT NOT NULL DEFAULT 0,
	create_time DATETIME NULL,
	update_time DATETIME NULL,
	student_id BIGINT NOT NULL DEFAULT 0,
	discussion_id BIGINT NOT NULL DEFAULT 0,
	class_id BIGINT NOT NULL DEFAULT 0,
	release_id BIGINT NOT NULL DEFAULT 0,
	content TEXT NULL,
	teach TINYINT(1) NOT NULL DEFAULT 0,
	vote TINYINT(1) NOT NULL DEFAULT 0,
	floor INT NOT NULL DEFAULT 0,
	word_count INT NOT NULL DEFAULT 0,
	comment_count INT NOT NULL DEFAULT 0,
	flower_count INT NOT NULL DEFAULT 0,
	thumbnail_url VARCHAR(512) NULL,
	star_count INT NOT NULL DEFAULT 0,
	edit_phone TINYINT(1) NOT NULL DEFAULT 0,
	KEY idx_release_id (release_id, create_time)
);

-- Works (作品) of a writing discussion.
CREATE TABLE IF NOT EXISTS bd_opus (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	app_id BIGINT NOT NULL DEFAULT 0,
	creater_id BIGINT NOT NULL DEFAULT 0,
	create_time DATETIME NULL,
	update_time DATETIME NULL,
	discussion_id BIGINT NOT NULL DEFAULT 0,
	release_id BIGINT NOT NULL DEFAULT 0,
	student_id BIGINT NOT NULL DEFAULT 0,
	class_id BIGINT NOT NULL DEFAULT 0,
	teach TINYINT(1) NOT NULL DEFAULT 0,
	vote TINYINT(1) NOT NULL DEFAULT 0,
	history_draft_id BIGINT NOT NULL DEFAULT 0,
	genre_id VARCHAR(64) NULL,
	word_count INT NOT NULL DEFAULT 0,
	star_count INT NOT NULL DEFAULT 0,
	comment_count INT NOT NULL DEFAULT 0,
	view_count INT NOT NULL DEFAULT 0,
	flower_count INT NOT NULL DEFAULT 0,
	history_count INT NOT NULL DEFAULT 0,
	mark_count INT NOT NULL DEFAULT 0,
	edit_phone TINYINT(1) NOT NULL DEFAULT 0,
	KEY idx_release_id (release_id, create_time)
);

-- Votes of a vote discussion: one row per user and chosen option.
CREATE TABLE IF NOT EXISTS bd_vote_result (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	app_id BIGINT NOT NULL DEFAULT 0,
	creater_id BIGINT NOT NULL DEFAULT 0,
	create_time DATETIME NULL,
	update_time DATETIME NULL,
	discussion_id BIGINT NOT NULL DEFAULT 0,
	release_id BIGINT NOT NULL DEFAULT 0,
	user_id BIGINT NOT NULL DEFAULT 0,
	vote_option_id BIGINT NOT NULL DEFAULT 0,
	reason VARCHAR(1024) NULL,
	KEY idx_release_id (release_id, create_time)
);

-- Panels (小组) of a group.
CREATE TABLE IF NOT EXISTS bd_panel (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	app_id BIGINT NOT NULL DEFAULT 0,
	creater_id BIGINT NOT NULL DEFAULT 0,
	create_time DATETIME NULL,
	update_time DATETIME NULL,
	group_id BIGINT NOT NULL DEFAULT 0,
	name VARCHAR(255) NULL,
	group_id_old BIGINT NOT NULL DEFAULT 0,
	group_leader BIGINT NOT NULL DEFAULT 0,
	KEY idx_group_id (group_id)
);

-- Members of a panel.
CREATE TABLE IF NOT EXISTS bd_panel_member_rel (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	app_id BIGINT NOT NULL DEFAULT 0,
	creater_id BIGINT NOT NULL DEFAULT 0,
	create_time DATETIME NULL,
	update_time DATETIME NULL,
	user_id BIGINT NOT NULL DEFAULT 0,
	panel_id BIGINT NOT NULL DEFAULT 0,
	leader TINYINT(1) NOT NULL DEFAULT 0,
	KEY idx_panel_id (panel_id)
);

-- Contents given to a panel.
CREATE TABLE IF NOT EXISTS bd_panel_content_rel (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	app_id BIGINT NOT NULL DEFAULT 0,
	creater_id BIGINT NOT NULL DEFAULT 0,
	create_time DATETIME NULL,
	update_time DATETIME NULL,
	panel_id BIGINT NOT NULL DEFAULT 0,
	content_id BIGINT NOT NULL DEFAULT 0,
	discussion_id BIGINT NOT NULL DEFAULT 0
);

-- Conclusions a panel publishes in a group discussion.
CREATE TABLE IF NOT EXISTS bd_conclusion (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	app_id BIGINT NOT NULL DEFAULT 0,
	creater_id BIGINT NOT NULL DEFAULT 0,
	create_time DATETIME NULL,
	update_time DATETIME NULL,
	discussion_id BIGINT NOT NULL DEFAULT 0,
	release_id BIGINT NOT NULL DEFAULT 0,
	panel_id BIGINT NOT NULL DEFAULT 0,
	content TEXT NULL,
	conclusion TEXT NULL,
	publish TINYINT(1) NOT NULL DEFAULT 0,
	comment_count INT NOT NULL DEFAULT 0,
	flower_count INT NOT NULL DEFAULT 0,
	star_count INT NOT NULL DEFAULT 0,
	edit_phone TINYINT(1) NOT NULL DEFAULT 0,
	KEY idx_release_id (release_id, panel_id)
);

-- Viewpoints panel members post in a group discussion.
CREATE TABLE IF NOT EXISTS bd_viewpoint (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	app_id BIGINT NOT NULL DEFAULT 0,
	creater_id BIGINT NOT NULL DEFAULT 0,
	create_time DATETIME NULL,
	update_time DATETIME NULL,
	content_id BIGINT NOT NULL DEFAULT 0,
	release_id BIGINT NOT NULL DEFAULT 0,
	panel_id BIGINT NOT NULL DEFAULT 0,
	user_id BIGINT NOT NULL DEFAULT 0,
	floor INT NOT NULL DEFAULT 0,
	content TEXT NULL,
	comment_count INT NOT NULL DEFAULT 0,
	edit_phone TINYINT(1) NOT NULL DEFAULT 0,
	KEY idx_release_id (release_id, panel_id)
);

-- Comments on a reply, work or viewpoint (source_id): the commenter is creater_id.
CREATE TABLE IF NOT EXISTS bd_comment (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	app_id BIGINT NOT NULL DEFAULT 0,
	creater_id BIGINT NOT NULL DEFAULT 0,
	create_time DATETIME NULL,
	update_time DATETIME NULL,
	content TEXT NULL,
	source_id BIGINT NOT NULL DEFAULT 0,
	source_type INT NOT NULL DEFAULT 0,
	flower_count INT NOT NULL DEFAULT 0,
	KEY idx_source_id (source_id)
);

-- Flowers user_id gave to a reply, work, comment or conclusion (source_id): count flowers each.
CREATE TABLE IF NOT EXISTS bd_flower (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	app_id BIGINT NOT NULL DEFAULT 0,
	creater_id BIGINT NOT NULL DEFAULT 0,
	create_time DATETIME NULL,
	update_time DATETIME NULL,
	source_id BIGINT NOT NULL DEFAULT 0,
	user_id BIGINT NOT NULL DEFAULT 0,
	content VARCHAR(1024) NULL,
	count INT NOT NULL DEFAULT 0,
	KEY idx_source_id (source_id, user_id)
);

-- A teacher's appraisal (seal) of a reply, work or conclusion (object_id).
CREATE TABLE IF NOT EXISTS bd_appraise (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	app_id BIGINT NOT NULL DEFAULT 0,
	creater_id BIGINT NOT NULL DEFAULT 0,
	create_time DATETIME NULL,
	update_time DATETIME NULL,
	teacher_id BIGINT NOT NULL DEFAULT 0,
	object_id BIGINT NOT NULL DEFAULT 0,
	seal_id VARCHAR(64) NULL,
	content VARCHAR(1024) NULL,
	type INT NOT NULL DEFAULT 0,
	edit_phone TINYINT(1) NOT NULL DEFAULT 0,
	KEY idx_object_id (object_id)
);
