-- Generic database (MySql path, MariaDB): devices, their interfaces and ips, AS names.
-- Columns in the order the code's positional INSERTs and by-index reads fix.
-- Ids are AUTO_INCREMENT: the code inserts NULL and reads LAST_INSERT_ID().
DROP TABLE IF EXISTS ip, interface, device, asinfo;

CREATE TABLE device (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  rid VARCHAR(15) NOT NULL DEFAULT '',
  abr VARCHAR(20) NOT NULL DEFAULT '',
  asbr VARCHAR(20) NOT NULL DEFAULT ''
);

CREATE TABLE interface (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  deviceid BIGINT NOT NULL,
  type VARCHAR(64),
  speed VARCHAR(20),
  status VARCHAR(20),
  macaddress VARCHAR(255),
  ifindex VARCHAR(10),
  KEY (deviceid, ifindex)
);

CREATE TABLE ip (
  ip VARCHAR(15) NOT NULL PRIMARY KEY,
  netmask VARCHAR(15),
  network VARCHAR(15),
  asnumber VARCHAR(10),
  interfaceid BIGINT NOT NULL,
  areaidapp VARCHAR(15),
  snmpsupport INT,
  ospfsupport INT,
  community VARCHAR(64),
  port INT,
  KEY (interfaceid)
);

-- asnumber is the key: a second insert for an AS fails as duplicate and becomes an update.
CREATE TABLE asinfo (
  asnumber VARCHAR(10) NOT NULL PRIMARY KEY,
  asname VARCHAR(255)
);
