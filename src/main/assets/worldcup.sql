DROP TABLE IF EXISTS Teams;
CREATE TABLE Teams (_id INTEGER PRIMARY KEY, name TEXT, span TEXT, country TEXT, matches INTEGER, won INTEGER, lost INTEGER, tied INTEGER, ranking INTEGER, image TEXT, groupname TEXT);
INSERT INTO Teams VALUES
 (1, 'Australia', '1975-2007', 'Australia', 69, 51, 17, 1, 1, '', 'A'),
 (2, 'Bangladesh', '1999-2007', 'Bangladesh', 20, 5, 15, 0, 9, '', 'B'),
 (3, 'Canada', '1979-2007', 'Canada', 12, 1, 11, 0, 0, '', 'A'),
 (4, 'England', '1975-2007', 'England', 62, 37, 24, 0, 5, '', 'B'),
 (5, 'India', '1975-2007', 'India', 61, 35, 25, 0, 4, '', 'B'),
 (6, 'Ireland', '2007', 'Ireland', 9, 2, 6, 1, 0, '', 'B'),
 (7, 'Kenya', '1996-2007', 'Kenya', 23, 6, 16, 0, 0, '', 'A'),
 (8, 'Netherlands', '1996-2007', 'Netherlands', 14, 2, 12, 0, 0, '', 'B'),
 (9, 'New Zealand', '1975-2007', 'New Zealand', 62, 35, 26, 0, 7, '', 'A'),
 (10, 'Pakistan', '1975-2007', 'Pakistan', 56, 30, 24, 0, 6, '', 'A'),
 (11, 'South Africa', '1992-2007', 'South Africa', 40, 25, 13, 2, 2, '', 'B'),
 (12, 'Sri Lanka', '1975-2007', 'Sri Lanka', 57, 25, 30, 1, 3, '', 'A'),
 (13, 'West Indies', '1975-2007', 'West Indies', 57, 35, 21, 0, 8, '', 'B'),
 (14, 'Zimbabwe', '1983-2007', 'Zimbabwe', 45, 8, 33, 1, 10, '', 'A');

DROP TABLE IF EXISTS PointsTable;
CREATE TABLE PointsTable (_id INTEGER PRIMARY KEY, groupname TEXT, team TEXT, played INTEGER, won INTEGER, lost INTEGER, noresult INTEGER, tied INTEGER, points INTEGER, runrate REAL);
INSERT INTO PointsTable VALUES
 (1, 'A', 'Australia', 1, 1, 0, 0, 0, 2, 1.8),
 (3, 'A', 'Canada', 1, 0, 1, 0, 0, 0, -4.2),
 (7, 'A', 'Kenya', 1, 0, 1, 0, 0, 0, -2.4),
 (9, 'A', 'New Zealand', 1, 1, 0, 0, 0, 2, 2.4),
 (10, 'A', 'Pakistan', 0, 0, 0, 0, 0, 0, 0.0),
 (12, 'A', 'Sri Lanka', 1, 1, 0, 0, 0, 2, 4.2),
 (14, 'A', 'Zimbabwe', 1, 0, 1, 0, 0, 0, -1.8),
 (2, 'B', 'Bangladesh', 1, 0, 1, 0, 0, 0, -1.75),
 (4, 'B', 'England', 0, 0, 0, 0, 0, 0, 0.0),
 (5, 'B', 'India', 1, 1, 0, 0, 0, 2, 1.75),
 (6, 'B', 'Ireland', 0, 0, 0, 0, 0, 0, 0.0),
 (8, 'B', 'Netherlands', 0, 0, 0, 0, 0, 0, 0.0),
 (11, 'B', 'South Africa', 0, 0, 0, 0, 0, 0, 0.0),
 (13, 'B', 'West Indies', 0, 0, 0, 0, 0, 0, 0.0);

DROP TABLE IF EXISTS Groups;
CREATE TABLE Groups (_id INTEGER PRIMARY KEY, name TEXT);
INSERT INTO Groups VALUES (1, 'A'), (2, 'B');

DROP TABLE IF EXISTS Grounds;
CREATE TABLE Grounds (_id INTEGER PRIMARY KEY, name TEXT, country TEXT, state TEXT, capacity INTEGER, established TEXT, testmatches INTEGER, odimatches INTEGER, firstmatch TEXT);
INSERT INTO Grounds VALUES
 (1, 'Eden Gardens', 'India', 'West Bengal', 90000, '1864', 37, 26, '5 January 1934'),
 (2, 'Wankhede Stadium', 'India', 'Maharashtra', 45000, '1974', 21, 13, '23 January 1975'),
 (3, 'R Premadasa Stadium', 'Sri Lanka', 'Western Province', 35000, '1986', 7, 82, '9 March 1986'),
 (4, 'Sher-e-Bangla Stadium', 'Bangladesh', '', -1, '', 3, 48, '');

DROP TABLE IF EXISTS Fixture;
CREATE TABLE Fixture (_id INTEGER PRIMARY KEY, team1 TEXT, team2 TEXT, team1_score TEXT, team2_score TEXT, state TEXT, date TEXT, time TEXT, groundname TEXT, groupname TEXT, country TEXT, result TEXT);
INSERT INTO Fixture VALUES
 (1, 'India', 'Bangladesh', '370/4', '283/9', '', 'Sat Feb 19', '09:30', 'Sher-e-Bangla Stadium', 'B', 'Bangladesh', 'India won by 87 runs'),
 (2, 'New Zealand', 'Kenya', '', '', 'Western Province', 'Sat Feb 19', '14:30', 'R Premadasa Stadium', 'A', 'Sri Lanka', ''),
 (3, 'Sri Lanka', 'Canada', '', '', 'Western Province', 'Sun Feb 20', '09:30', 'R Premadasa Stadium', 'A', 'Sri Lanka', ''),
 (4, 'Australia', 'Zimbabwe', '', '', 'Maharashtra', 'Sun Feb 20', '14:30', 'Wankhede Stadium', 'A', 'India', ''),
 (5, 'England', 'Netherlands', '', '', 'West Bengal', 'Mon Feb 21', '14:30', 'Eden Gardens', 'B', 'India', '');

DROP TABLE IF EXISTS Schedule;
CREATE TABLE Schedule (_id INTEGER PRIMARY KEY, team1 TEXT, team2 TEXT, team1_score TEXT, team2_score TEXT, date TEXT, time TEXT, result TEXT);
INSERT INTO Schedule SELECT _id, team1, team2, team1_score, team2_score, date, time, result FROM Fixture;

DROP TABLE IF EXISTS Commentary;
CREATE TABLE Commentary (_id INTEGER, rowId INTEGER, comment TEXT);
INSERT INTO Commentary VALUES
 (2, 1, 'Kenya won the toss and chose to bat'),
 (2, 2, 'Kenya 69 all out in 23.5 overs'),
 (2, 3, 'New Zealand 72/0 after 8 overs'),
 (4, 1, 'Australia won the toss and chose to bat'),
 (4, 2, 'Australia 262/6 after 50 overs');

DROP TABLE IF EXISTS WorldCups;
CREATE TABLE WorldCups (_id INTEGER PRIMARY KEY, year INTEGER, hostcountry TEXT, winner TEXT, runnerup TEXT, duration TEXT, tournament TEXT, final TEXT, result TEXT);
INSERT INTO WorldCups VALUES
 (1, 1975, 'England', 'West Indies', 'Australia', '7 June - 21 June', 'First World Cup', 'Final at Lord''s, London', 'West Indies won by 17 runs'),
 (2, 1983, 'England', 'India', 'West Indies', '9 June - 25 June', 'Third World Cup', 'Final at Lord''s, London', 'India won by 43 runs'),
 (3, 1996, 'India, Pakistan and Sri Lanka', 'Sri Lanka', 'Australia', '14 February - 17 March', 'Sixth World Cup', 'Final at Gaddafi Stadium, Lahore', 'Sri Lanka won by 7 wickets'),
 (4, 2007, 'West Indies', 'Australia', 'Sri Lanka', '13 March - 28 April', 'Ninth World Cup', 'Final at Kensington Oval, Bridgetown', 'Australia won by 53 runs');

DROP TABLE IF EXISTS Player;
CREATE TABLE Player (_id INTEGER PRIMARY KEY, name TEXT, age TEXT, role TEXT, specialrole TEXT, batting TEXT, bowling TEXT, country TEXT);
INSERT INTO Player VALUES
 (1, 'Sachin Tendulkar', '37', 'Batsman', '', 'Right-hand bat', 'Right-arm legbreak', 'India'),
 (2, 'MS Dhoni', '29', 'Wicketkeeper batsman', 'Captain', 'Right-hand bat', 'Right-arm medium', 'India'),
 (3, 'Ricky Ponting', '36', 'Batsman', 'Captain', 'Right-hand bat', 'Right-arm medium', 'Australia'),
 (4, 'Kumar Sangakkara', '33', 'Wicketkeeper batsman', 'Captain', 'Left-hand bat', 'Right-arm offbreak', 'Sri Lanka'),
 (5, 'Kevin Pietersen', '', '', '', '', '', 'England');

DROP TABLE IF EXISTS DynamicData;
CREATE TABLE DynamicData (_id INTEGER PRIMARY KEY, key TEXT, value TEXT);
INSERT INTO DynamicData VALUES
 (1, 'version', '1'),
 (2, 'notification', '1'),
 (3, 'servicestate', '0'),
 (4, 'livestate', '3'),
 (5, 'sleeptime', '3600'),
 (6, 'refreshtime', '60'),
 (7, 'StartURL', 'http://localhost:8089/start.xml'),
 (8, 'DownloadURL', 'http://localhost:8089/match_stat.xml'),
 (9, 'Live', ''),
 (10, 'LastUpdate', '0'),
 (11, 'PointsTable', '1'),
 (12, 'Schedule', '1');
