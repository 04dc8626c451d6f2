-- One school: two standards, three sections, staff, students, and one user of each kind
-- (password "pass123"): student1, staff1, admin.
INSERT INTO school (school_id, name, address, email_id, phone_number, website_address) VALUES (1, 'Green Valley School', '12 Lake Road,Hill Town,560001', 'office@greenvalley.example',
  '0801234567', 'http://greenvalley.example');
INSERT INTO standards (standard_id, standard_description) VALUES (1, 'I'), (2, 'II');
INSERT INTO staff (staff_id, first_name, code, designation, qualification, joining_date, father_name, mother_name, address, phone, image_path) VALUES
  (1, 'Anita Rao', 'ST001', 'Class Teacher', 'M.Sc, B.Ed', '2015-06-01', 'Suresh Rao', 'Lata Rao', '4 Park Street,Hill Town', '9800000001', 'images/staff1.png'),
  (2, 'Vikram Shah', 'ST002', 'Mathematics Teacher', 'M.A, B.Ed', '2018-07-15', 'Ramesh Shah', 'Gita Shah', '9 River Lane,Hill Town', '9800000002', 'images/staff2.png'),
  (3, 'Principal Menon', 'MG001', 'Principal', 'Ph.D', '2010-04-01', 'K Menon', 'S Menon', '1 School Road,Hill Town', '9800000003', 'images/mgmt1.png');
INSERT INTO sections (section_id, standard_id, section_description, incharge_staff_id) VALUES (1, 1, 'A', 1), (2, 1, 'B', 2), (3, 2, 'A', 1);
INSERT INTO subjects (subject_id, section_id, name, staff_id) VALUES (1, 1, 'English', 1), (2, 1, 'Mathematics', 2), (3, 2, 'English', 1), (4, 3, 'Science', 1);
INSERT INTO students (student_id, first_name, section_id, roll_number, admission_no, father_name, father_mobile_phone, mother_name, mother_mobile_number, communication_address, aadhar_card_no, email, image_path) VALUES
  (1, 'Arjun Kumar', 1, '1', 'ADM001', 'Ravi Kumar', '9900000001', 'Sita Kumar', '9900000011', '21 Market Street,Hill Town', '1111-2222-3333', 'ravi.kumar@mail.example', 'images/student1.png'),
  (2, 'Meera Nair', 1, '2', 'ADM002', 'Mohan Nair', '9900000002', 'Asha Nair', '9900000012', '5 Temple Road,Hill Town', '', 'mohan.nair@mail.example', 'images/student2.png'),
  (3, 'Rohan Das', 1, '3', 'ADM003', 'Ajay Das', '9900000003', 'Rina Das', '9900000013', '8 Hill View,Hill Town', '', 'ajay.das@mail.example', 'images/student3.png'),
  (4, 'Kavya Iyer', 2, '1', 'ADM004', 'Hari Iyer', '9900000004', 'Uma Iyer', '9900000014', '3 Garden Street,Hill Town', '', 'hari.iyer@mail.example', 'images/student4.png');
INSERT INTO users (user_id, username, password, user_type_id, user_details_id, name, api_key, image_path) VALUES
  (1, 'student1', 'pass123', 4, 1, 'Arjun Kumar', 'key-student-1', 'images/student1.png'),
  (2, 'staff1', 'pass123', 3, 1, 'Anita Rao', 'key-staff-1', 'images/staff1.png'),
  (3, 'admin', 'pass123', 2, 3, 'Principal Menon', 'key-admin-1', 'images/mgmt1.png');
-- Shared rows: yesterday's attendance of section 1 (Rohan absent in the forenoon), a leave request,
-- two class tests with marks, and fee terms (one overdue, one due, one paid).
INSERT INTO attendance (student_id, att_date, subject_id, forenoon, afternoon, marked_by) VALUES
  (1, CURRENT_DATE - 1, 0, 1, 1, 1), (2, CURRENT_DATE - 1, 0, 1, 1, 1), (3, CURRENT_DATE - 1, 0, 0, 1, 1);
INSERT INTO leave_requests (student_id, from_date, to_date, reason) VALUES (2, CURRENT_DATE + 1, CURRENT_DATE + 1, 'Family function');
INSERT INTO exams (exam_id, name, exam_date) VALUES (1, 'Class Test 1', CURRENT_DATE - 30), (2, 'Class Test 2', CURRENT_DATE - 10);
INSERT INTO class_test_marks (student_id, exam_id, subject_id, mark, max_marks) VALUES
  (1, 1, 1, 18, 25), (1, 1, 2, 21, 25), (1, 2, 1, 22, 25), (1, 2, 2, 15, 25), (2, 1, 1, 20, 25), (2, 1, 2, 24, 25);
INSERT INTO fee_schedule (schedule_id, student_id, title, amount, paid, due_date) VALUES
  (1, 1, 'Term 1', 25000, 25000, CURRENT_DATE - 60), (2, 1, 'Term 2', 25000, 0, CURRENT_DATE - 5),
  (3, 1, 'Term 3', 25000, 0, CURRENT_DATE + 60), (4, 2, 'Term 1', 25000, 10000, CURRENT_DATE - 60),
  (5, 4, 'Term 1', 30000, 30000, CURRENT_DATE - 60);
-- student screens: Arjun's split-up marks, grade bands, three buses (one not reporting), fee heads and a refund
INSERT INTO exam_split_marks (student_id, exam_id, subject_id, title_id, title, mark, max_mark) VALUES
  (1, 1, 1, 1, 'Written', 14, 20), (1, 1, 1, 2, 'Oral', 4, 5), (1, 1, 2, 1, 'Written', 17, 20), (1, 1, 2, 2, 'Oral', 4, 5),
  (1, 2, 1, 1, 'Written', 18, 20), (1, 2, 1, 2, 'Oral', 4, 5), (1, 2, 2, 1, 'Written', 12, 20), (1, 2, 2, 2, 'Oral', 3, 5);
INSERT INTO grades (min_percent, grade) VALUES (0, 'D'), (40, 'C'), (60, 'B'), (75, 'A'), (90, 'A+');
INSERT INTO buses (bus_id, bus_name, latitude, longitude) VALUES (1, 'Route 1', '12.9716', '77.5946'),
  (2, 'Route 2', '12.9352', '77.6245'), (3, 'Route 3', '', '');
INSERT INTO fee_heads (schedule_id, head, amount) VALUES (1, 'Tuition', 20000), (1, 'Transport', 5000),
  (2, 'Tuition', 20000), (2, 'Transport', 5000), (3, 'Tuition', 20000), (3, 'Transport', 5000);
INSERT INTO fee_refunds (schedule_id, refund, amount) VALUES (1, 'Excursion cancelled', 1500);
-- staff: an academic year around today, a holiday two days ago, English and Mathematics
-- topics of section 1, and Arjun's school days and English classes in the month before last
INSERT INTO academic_years (from_year, to_year) VALUES (DATEADD('MONTH', -6, DATE_TRUNC('MONTH', CURRENT_DATE)),
  DATEADD('DAY', -1, DATEADD('MONTH', 6, DATE_TRUNC('MONTH', CURRENT_DATE))));
INSERT INTO holidays (holiday_date, description) VALUES (CURRENT_DATE - 2, 'Founders Day');
INSERT INTO topics (topic_id, subject_id, topic_description, start_date, topic_status) VALUES
  (1, 1, 'Nouns and Pronouns', CURRENT_DATE - 20, 'Completed'), (2, 1, 'Tenses', CURRENT_DATE - 5, 'In Progress'),
  (3, 2, 'Fractions', CURRENT_DATE - 10, 'Completed');
INSERT INTO attendance (student_id, att_date, subject_id, forenoon, afternoon, marked_by) VALUES
  (1, DATE_TRUNC('MONTH', CURRENT_DATE) - 40, 0, 1, 1, 1), (1, DATE_TRUNC('MONTH', CURRENT_DATE) - 41, 0, 1, 1, 1),
  (1, DATE_TRUNC('MONTH', CURRENT_DATE) - 42, 0, 1, 0, 1), (1, DATE_TRUNC('MONTH', CURRENT_DATE) - 43, 0, 0, 0, 1),
  (1, DATE_TRUNC('MONTH', CURRENT_DATE) - 40, 1, 1, 1, 1), (1, DATE_TRUNC('MONTH', CURRENT_DATE) - 41, 1, 0, 0, 1),
  (1, DATE_TRUNC('MONTH', CURRENT_DATE) - 42, 1, 1, 1, 1);
-- management: yesterday's staff attendance (Vikram absent, then on leave) and homework (Anita
-- entered English of 1-A and no homework for English of 1-B), message categories, two open applications
INSERT INTO staff_attendance (staff_id, att_date, forenoon, afternoon) VALUES
  (1, CURRENT_DATE - 1, 'Present', 'Present'), (2, CURRENT_DATE - 1, 'Absent', 'Leave');
INSERT INTO homework (subject_id, hw_date, description, no_homework) VALUES
  (1, CURRENT_DATE - 1, 'Read chapter 2', FALSE), (3, CURRENT_DATE - 1, '', TRUE);
INSERT INTO message_categories (category_id, category_name) VALUES (1, 'General'), (2, 'Fees');
INSERT INTO admission_applications (id, student_name, standard_id, path) VALUES
  (1, 'Nikhil Rao', 1, 'images/application1.png'), (2, 'Priya Sen', 2, 'images/application2.png');
-- chat: the student writes to his teachers and the principal, the class teacher to her
-- students and the principal, the principal to the staff and the students; a talk of student 1
-- with his class teacher.
INSERT INTO chat_contacts (from_user_type_id, from_user_id, to_user_type_id, to_user_id) VALUES
  (4, 1, 3, 1), (4, 1, 3, 2), (4, 1, 2, 3), (3, 1, 4, 1), (3, 1, 4, 2), (3, 1, 4, 3), (3, 1, 2, 3), (3, 2, 4, 1),
  (2, 3, 3, 1), (2, 3, 3, 2), (2, 3, 4, 1), (2, 3, 4, 2), (2, 3, 4, 3), (2, 3, 4, 4);
INSERT INTO chat_messages (from_user_type_id, from_user_id, to_user_type_id, to_user_id, message, created_date) VALUES
  (3, 1, 4, 1, 'Please bring your science project on Monday.', CURRENT_TIMESTAMP - INTERVAL '1' DAY),
  (4, 1, 3, 1, 'Yes madam, I will bring it.', CURRENT_TIMESTAMP - INTERVAL '1' DAY);
-- news, articles, competitions, thoughts of the day: a news item with a picture and an
-- attachment; an article with a link; competitions open, closed and without registration
INSERT INTO news (news_id, news_title, news_description, updated_date, attachment_path, image_path) VALUES
  (1, 'Annual Day', '<p>The <b>Annual Day</b> is on Friday at 5 PM in the school hall.</p>', '2024-06-12 09:30:00', 'images/circular1.png', 'images/news1.png'),
  (2, 'Sports Meet', '<p>Sports meet heats start on Monday.</p>', '2024-06-10 14:00:00', '', ''),
  (3, 'Library Week', '<p>New books are on display in the library.</p>', '2024-06-05 08:15:00', '', '');
INSERT INTO articles (article_id, title, article_description, article_link, image_path) VALUES
  (1, 'Saving Water', 'Every drop counts: close the tap while brushing.', 'www.example.org/water', 'images/article1.png'),
  (2, 'Reading Habit', 'Read twenty minutes every day.', '#', '');
INSERT INTO competitions (competition_id, title, description, registration_closing_date, registration_open, image_path) VALUES
  (1, 'Drawing Contest', 'Draw your school in watercolours.', CURRENT_DATE + 10, 1, 'images/competition1.png'),
  (2, 'Essay Writing', 'Write 500 words on your hero.', CURRENT_DATE - 1, 1, ''),
  (3, 'Quiz Day', 'Class teams; no registration needed.', CURRENT_DATE + 5, 0, '');
INSERT INTO registrations (competition_id, student_id) VALUES (1, 2);
INSERT INTO thoughts (thought_id, title, description) VALUES
  (1, 'Thought of the Day', 'A journey of a thousand miles begins with a single step.'),
  (2, 'Thought of the Day', 'Knowledge grows when shared.');
