-- The school-server stand-in's tables (H2, in memory). Each part of the app adds its own below.
CREATE TABLE school (school_id INT PRIMARY KEY, name VARCHAR(100), address VARCHAR(200), email_id VARCHAR(100),
  phone_number VARCHAR(20), website_address VARCHAR(100));
CREATE TABLE standards (standard_id INT PRIMARY KEY, standard_description VARCHAR(20));
CREATE TABLE staff (staff_id INT PRIMARY KEY, first_name VARCHAR(50), code VARCHAR(20), designation VARCHAR(50),
  qualification VARCHAR(50), joining_date DATE, father_name VARCHAR(50), mother_name VARCHAR(50),
  address VARCHAR(200), phone VARCHAR(20), image_path VARCHAR(100));
CREATE TABLE sections (section_id INT PRIMARY KEY, standard_id INT REFERENCES standards, section_description VARCHAR(20),
  incharge_staff_id INT REFERENCES staff);
CREATE TABLE subjects (subject_id INT PRIMARY KEY, section_id INT REFERENCES sections, name VARCHAR(50),
  staff_id INT REFERENCES staff);
CREATE TABLE students (student_id INT PRIMARY KEY, first_name VARCHAR(50), section_id INT REFERENCES sections,
  roll_number VARCHAR(20), admission_no VARCHAR(20), father_name VARCHAR(50), father_mobile_phone VARCHAR(20),
  mother_name VARCHAR(50), mother_mobile_number VARCHAR(20), communication_address VARCHAR(200),
  aadhar_card_no VARCHAR(20), email VARCHAR(100), image_path VARCHAR(100));
-- user_type_id: 2 management, 3 staff, 4 student; user_details_id is the staff or student id
CREATE TABLE users (user_id INT PRIMARY KEY, username VARCHAR(50) UNIQUE, password VARCHAR(50), user_type_id INT,
  user_details_id INT, name VARCHAR(50), api_key VARCHAR(40), image_path VARCHAR(100));
-- Shared by several parts. attendance: forenoon/afternoon 1 present, 0 absent, 2 leave; subject_id 0 for a
-- school day, a subject's id in college mode; comments, those of a college class's absentees.
CREATE TABLE attendance (student_id INT REFERENCES students, att_date DATE, subject_id INT DEFAULT 0, forenoon INT,
  afternoon INT, marked_by INT, comments VARCHAR(200) DEFAULT '', PRIMARY KEY (student_id, att_date, subject_id));
CREATE TABLE leave_requests (leave_id INT AUTO_INCREMENT PRIMARY KEY, student_id INT REFERENCES students,
  from_date DATE, to_date DATE, reason VARCHAR(200), subject_id INT DEFAULT 0,
  requested_on TIMESTAMP DEFAULT CURRENT_TIMESTAMP);
-- class tests (exams) and their marks per student and subject
CREATE TABLE exams (exam_id INT PRIMARY KEY, name VARCHAR(50), exam_date DATE);
CREATE TABLE class_test_marks (mark_id INT AUTO_INCREMENT PRIMARY KEY, student_id INT REFERENCES students,
  exam_id INT REFERENCES exams, subject_id INT REFERENCES subjects, mark DECIMAL(5,1), max_marks INT);
-- fee terms of each student: amount assessed, amount paid, due date
CREATE TABLE fee_schedule (schedule_id INT PRIMARY KEY, student_id INT REFERENCES students, title VARCHAR(50),
  amount DECIMAL(10,2), paid DECIMAL(10,2), due_date DATE);
-- account
-- the devices a user is signed in on (Login.php adds, register_device.php stores the messaging token,
-- unregister_device.php removes)
CREATE TABLE devices (user_type_id INT, user_details_id INT, unique_device_id VARCHAR(100), os_type INT,
  registration_id VARCHAR(500),
  PRIMARY KEY (user_type_id, user_details_id, unique_device_id));
-- student screens
-- split-up marks of a class test (they add up to its class_test_marks mark) and the grade of a percentage
CREATE TABLE exam_split_marks (split_id INT AUTO_INCREMENT PRIMARY KEY, student_id INT REFERENCES students,
  exam_id INT REFERENCES exams, subject_id INT REFERENCES subjects, title_id INT, title VARCHAR(50), mark DECIMAL(5,1),
  max_mark INT);
CREATE TABLE grades (min_percent INT PRIMARY KEY, grade VARCHAR(5));
-- school buses and their last reported position ('' when none)
CREATE TABLE buses (bus_id INT PRIMARY KEY, bus_name VARCHAR(50), latitude VARCHAR(20), longitude VARCHAR(20));
-- the payable heads and refunds of each fee term, and the payments started from the app
CREATE TABLE fee_heads (head_id INT AUTO_INCREMENT PRIMARY KEY, schedule_id INT REFERENCES fee_schedule,
  head VARCHAR(50), amount DECIMAL(10,2));
CREATE TABLE fee_refunds (refund_id INT AUTO_INCREMENT PRIMARY KEY, schedule_id INT REFERENCES fee_schedule,
  refund VARCHAR(50), amount DECIMAL(10,2));
CREATE TABLE fee_transactions (txn_id INT AUTO_INCREMENT PRIMARY KEY, student_id INT REFERENCES students,
  schedule_id INT REFERENCES fee_schedule, amount DECIMAL(10,2), status VARCHAR(20) DEFAULT 'initiated',
  created_on TIMESTAMP DEFAULT CURRENT_TIMESTAMP);
-- staff: holidays, the topics taught per subject, and the current academic year
CREATE TABLE holidays (holiday_date DATE PRIMARY KEY, description VARCHAR(100));
CREATE TABLE topics (topic_id INT PRIMARY KEY, subject_id INT REFERENCES subjects, topic_description VARCHAR(200),
  start_date DATE, topic_status VARCHAR(20));
CREATE TABLE academic_years (from_year DATE, to_year DATE);
-- management
-- staff attendance per day: 'Present', 'Absent' or 'Leave' for the forenoon and the afternoon
CREATE TABLE staff_attendance (staff_id INT REFERENCES staff, att_date DATE, forenoon VARCHAR(10), afternoon VARCHAR(10),
  PRIMARY KEY (staff_id, att_date));
-- the homework entered for a subject on a day; no_homework when the teacher entered that there is none
CREATE TABLE homework (homework_id INT AUTO_INCREMENT PRIMARY KEY, subject_id INT REFERENCES subjects, hw_date DATE,
  description VARCHAR(500), no_homework BOOLEAN DEFAULT FALSE, UNIQUE (subject_id, hw_date));
CREATE TABLE notices (notice_id INT AUTO_INCREMENT PRIMARY KEY, title VARCHAR(100), description VARCHAR(1000),
  from_date DATE, to_date DATE, visible_to INT, is_sms_send INT, user_type_id INT, user_detail_id INT, login_id INT);
CREATE TABLE message_categories (category_id INT PRIMARY KEY, category_name VARCHAR(50));
CREATE TABLE inbox_messages (message_id INT AUTO_INCREMENT PRIMARY KEY, student_id INT REFERENCES students,
  category_name VARCHAR(50), message VARCHAR(1000), sent_on TIMESTAMP DEFAULT CURRENT_TIMESTAMP);
-- admission applications: approve_status 'approve', 'reject' or 'pending'; path: the scanned application form
CREATE TABLE admission_applications (id INT PRIMARY KEY, student_name VARCHAR(50), standard_id INT REFERENCES standards,
  path VARCHAR(100), approve_status VARCHAR(10) DEFAULT 'pending');
-- chat and push registration. A person is (user_type_id, user_id): user_id is the staff id
-- for types 1-3 and the student id for type 4. chat_contacts: who may write to whom.
CREATE TABLE chat_contacts (from_user_type_id INT, from_user_id INT, to_user_type_id INT, to_user_id INT,
  PRIMARY KEY (from_user_type_id, from_user_id, to_user_type_id, to_user_id));
CREATE TABLE chat_messages (chat_id INT AUTO_INCREMENT PRIMARY KEY, from_user_type_id INT, from_user_id INT,
  to_user_type_id INT, to_user_id INT, message VARCHAR(1000), created_date TIMESTAMP DEFAULT CURRENT_TIMESTAMP);
-- news, articles, competitions with their registrations, thoughts of the day; paths are
-- relative to the server, '' when there is none; article_link '#' when there is none
CREATE TABLE news (news_id INT PRIMARY KEY, news_title VARCHAR(100), news_description VARCHAR(2000),
  updated_date TIMESTAMP, attachment_path VARCHAR(100) DEFAULT '', image_path VARCHAR(100) DEFAULT '');
CREATE TABLE articles (article_id INT PRIMARY KEY, title VARCHAR(100), article_description VARCHAR(2000),
  article_link VARCHAR(200) DEFAULT '#', image_path VARCHAR(100) DEFAULT '');
CREATE TABLE competitions (competition_id INT PRIMARY KEY, title VARCHAR(100), description VARCHAR(2000),
  registration_closing_date DATE, registration_open INT DEFAULT 1, image_path VARCHAR(100) DEFAULT '');
CREATE TABLE registrations (competition_id INT REFERENCES competitions, student_id INT REFERENCES students,
  registered_on TIMESTAMP DEFAULT CURRENT_TIMESTAMP, PRIMARY KEY (competition_id, student_id));
CREATE TABLE thoughts (thought_id INT PRIMARY KEY, title VARCHAR(100), description VARCHAR(1000));
