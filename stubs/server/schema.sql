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
