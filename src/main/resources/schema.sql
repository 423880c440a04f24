CREATE TABLE IF NOT EXISTS item (
	id varchar(64) PRIMARY KEY,
	name varchar(255)
);
