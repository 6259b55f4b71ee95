-- 课堂记录: userid is the teacher, gradeid the class (bu_class_student.class_id).
CREATE TABLE IF NOT EXISTS i_classroomrecord (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	app_id BIGINT NOT NULL DEFAULT 0,
	creater_id BIGINT NOT NULL DEFAULT 0,
	create_time DATETIME NULL,
	update_time DATETIME NULL,
	userid BIGINT NOT NULL DEFAULT 0,
	prepareid BIGINT NOT NULL DEFAULT 0,
	gradeid BIGINT NOT NULL DEFAULT 0,
	begintime DATETIME NULL,
	endtime DATETIME NULL,
	createtime DATETIME NULL,
	stateflag INT NOT NULL DEFAULT 0,
	flag TINYINT(1) NOT NULL DEFAULT 0,
	crtype INT NOT NULL DEFAULT 0,
	KEY idx_begintime (begintime)
);

-- Users on line in a classroom.
CREATE TABLE IF NOT EXISTS i_line_user (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	app_id BIGINT NOT NULL DEFAULT 0,
	creater_id BIGINT NOT NULL DEFAULT 0,
	create_time DATETIME NULL,
	update_time DATETIME NULL,
	classroomrecordid BIGINT NOT NULL DEFAULT 0,
	classid BIGINT NOT NULL DEFAULT 0,
	userid BIGINT NOT NULL DEFAULT 0,
	createtime DATETIME NULL,
	flag TINYINT(1) NOT NULL DEFAULT 0,
	KEY idx_classroomrecordid (classroomrecordid)
);

-- Task types of the classroom log: code is a ClassroomLogTypeEnum key.
CREATE TABLE IF NOT EXISTS i_log_tasktype (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	app_id BIGINT NOT NULL DEFAULT 0,
	creater_id BIGINT NOT NULL DEFAULT 0,
	create_time DATETIME NULL,
	update_time DATETIME NULL,
	code VARCHAR(64) NOT NULL,
	UNIQUE KEY uk_code (code)
);

-- Operation types of the classroom log: code is a ClassroomOperateTypeEnum key.
CREATE TABLE IF NOT EXISTS i_log_opertiontype (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	app_id BIGINT NOT NULL DEFAULT 0,
	creater_id BIGINT NOT NULL DEFAULT 0,
	create_time DATETIME NULL,
	update_time DATETIME NULL,
	code VARCHAR(64) NOT NULL,
	UNIQUE KEY uk_code (code)
);

-- Classroom log: one row per action of a user on a content (contentid 0 = no content).
CREATE TABLE IF NOT EXISTS i_log (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	app_id BIGINT NOT NULL DEFAULT 0,
	creater_id BIGINT NOT NULL DEFAULT 0,
	create_time DATETIME NULL,
	update_time DATETIME NULL,
	tasktypeid BIGINT NOT NULL DEFAULT 0,
	operationtypeid BIGINT NOT NULL DEFAULT 0,
	userid BIGINT NOT NULL DEFAULT 0,
	extend VARCHAR(1024) NULL,
	contentid BIGINT NOT NULL DEFAULT 0,
	classroomrecordid BIGINT NOT NULL DEFAULT 0,
	begintime DATETIME NULL,
	endtime DATETIME NULL,
	createtime DATETIME NULL,
	flag TINYINT(1) NOT NULL DEFAULT 0,
	KEY idx_classroomrecordid (classroomrecordid, userid)
);

-- Praise, race answers and random picks: modulartype is a TypeForPraise key.
CREATE TABLE IF NOT EXISTS i_praise (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	app_id BIGINT NOT NULL DEFAULT 0,
	creater_id BIGINT NOT NULL DEFAULT 0,
	create_time DATETIME NULL,
	update_time DATETIME NULL,
	studentid BIGINT NOT NULL DEFAULT 0,
	teacherid BIGINT NOT NULL DEFAULT 0,
	classroomrecordid BIGINT NOT NULL DEFAULT 0,
	type INT NOT NULL DEFAULT 0,
	groupid BIGINT NOT NULL DEFAULT 0,
	content VARCHAR(1024) NULL,
	createtime DATETIME NULL,
	flag TINYINT(1) NOT NULL DEFAULT 0,
	modulartype INT NOT NULL DEFAULT 0,
	KEY idx_classroomrecordid (classroomrecordid)
);

-- Answers to screenshot questions: answertype 1 objective (choice, judgement), 2 subjective.
CREATE TABLE IF NOT EXISTS i_screenshot_answer (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	app_id BIGINT NOT NULL DEFAULT 0,
	creater_id BIGINT NOT NULL DEFAULT 0,
	create_time DATETIME NULL,
	update_time DATETIME NULL,
	screenshotid BIGINT NOT NULL DEFAULT 0,
	userid BIGINT NOT NULL DEFAULT 0,
	answer VARCHAR(1024) NULL,
	validityflag INT NOT NULL DEFAULT 0,
	filepath VARCHAR(512) NULL,
	remark VARCHAR(512) NULL,
	qutstanding INT NOT NULL DEFAULT 0,
	createtime DATETIME NULL,
	submittime DATETIME NULL,
	flag TINYINT(1) NOT NULL DEFAULT 0,
	answertype INT NOT NULL DEFAULT 0,
	usetime INT NOT NULL DEFAULT 0,
	errortypeid BIGINT NOT NULL DEFAULT 0,
	deltag TINYINT(1) NOT NULL DEFAULT 0,
	knowlageid INT NOT NULL DEFAULT 0,
	KEY idx_screenshotid (screenshotid)
);

-- 教案 (lesson preparation).
CREATE TABLE IF NOT EXISTS j_lession_prepare (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	app_id BIGINT NOT NULL DEFAULT 0,
	creater_id BIGINT NOT NULL DEFAULT 0,
	create_time DATETIME NULL,
	update_time DATETIME NULL,
	userid BIGINT NOT NULL DEFAULT 0,
	createtime DATETIME NULL,
	updatetime DATETIME NULL,
	title VARCHAR(255) NULL,
	courseid BIGINT NOT NULL DEFAULT 0,
	flag TINYINT(1) NOT NULL DEFAULT 0,
	ordernum INT NOT NULL DEFAULT 0,
	tfcode VARCHAR(64) NULL,
	subjectid BIGINT NOT NULL DEFAULT 0
);

-- Contents of a lesson preparation.
CREATE TABLE IF NOT EXISTS j_prepare_content (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	app_id BIGINT NOT NULL DEFAULT 0,
	creater_id BIGINT NOT NULL DEFAULT 0,
	create_time DATETIME NULL,
	update_time DATETIME NULL,
	createtime DATETIME NULL,
	preid BIGINT NOT NULL DEFAULT 0,
	contid BIGINT NOT NULL DEFAULT 0,
	conttype INT NOT NULL DEFAULT 0,
	flag TINYINT(1) NOT NULL DEFAULT 0,
	orderidx INT NOT NULL DEFAULT 0
);

-- Items of an in-class work or test (workid = the activity's content id): answertype as in i_screenshot_answer.
CREATE TABLE IF NOT EXISTS i_work_item (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	app_id BIGINT NOT NULL DEFAULT 0,
	creater_id BIGINT NOT NULL DEFAULT 0,
	create_time DATETIME NULL,
	update_time DATETIME NULL,
	workid BIGINT NOT NULL DEFAULT 0,
	itemid BIGINT NOT NULL DEFAULT 0,
	answertype INT NOT NULL DEFAULT 0,
	KEY idx_workid (workid)
);

-- Students' answers to work items: validityflag 1 = correct.
CREATE TABLE IF NOT EXISTS i_work_answer (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	app_id BIGINT NOT NULL DEFAULT 0,
	creater_id BIGINT NOT NULL DEFAULT 0,
	create_time DATETIME NULL,
	update_time DATETIME NULL,
	classroomrecordid BIGINT NOT NULL DEFAULT 0,
	workid BIGINT NOT NULL DEFAULT 0,
	itemid BIGINT NOT NULL DEFAULT 0,
	userid BIGINT NOT NULL DEFAULT 0,
	validityflag INT NOT NULL DEFAULT 0,
	createtime DATETIME NULL,
	KEY idx_workid (workid, userid)
);

-- Students' answers to matching and fill-blank questions: validityflagarray like ["1","0"], one flag per blank.
CREATE TABLE IF NOT EXISTS i_question_answer (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	app_id BIGINT NOT NULL DEFAULT 0,
	creater_id BIGINT NOT NULL DEFAULT 0,
	create_time DATETIME NULL,
	update_time DATETIME NULL,
	classroomrecordid BIGINT NOT NULL DEFAULT 0,
	questionid BIGINT NOT NULL DEFAULT 0,
	userid BIGINT NOT NULL DEFAULT 0,
	validityflagarray VARCHAR(1024) NULL,
	createtime DATETIME NULL,
	KEY idx_questionid (questionid, classroomrecordid)
);
