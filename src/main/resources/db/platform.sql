-- Platform data read by the classroom listings and the area comparison.

-- Areas: parent_id 0 = a province; a city's parent is its province, a district's its city.
CREATE TABLE IF NOT EXISTS bu_area (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	name VARCHAR(64) NULL,
	parent_id BIGINT NOT NULL DEFAULT 0,
	KEY idx_parent_id (parent_id)
);

-- Schools: district_id is a bu_area district; teachers belong to a school by bu_user.school_id.
CREATE TABLE IF NOT EXISTS bu_school (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	name VARCHAR(64) NULL,
	district_id BIGINT NOT NULL DEFAULT 0,
	KEY idx_district_id (district_id)
);

-- Terms (学段).
CREATE TABLE IF NOT EXISTS bu_term (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	name VARCHAR(64) NULL
);

-- Subjects.
CREATE TABLE IF NOT EXISTS bu_subject (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	name VARCHAR(64) NULL
);

-- Grades (i_classroomrecord.gradeid, bu_class_student.class_id) with their school and term.
CREATE TABLE IF NOT EXISTS bu_grade (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	name VARCHAR(64) NULL,
	school_id BIGINT NOT NULL DEFAULT 0,
	term_id BIGINT NOT NULL DEFAULT 0
);
