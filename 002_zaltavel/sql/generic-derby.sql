-- Generic database (Embedded path, Apache Derby): same tables as generic-mariadb.sql.
-- Ids come from the one-row counter tables deviceid and interfaceid (column actualid).

CREATE TABLE device (
  id BIGINT NOT NULL PRIMARY KEY,
  rid VARCHAR(15) NOT NULL DEFAULT '',
  abr VARCHAR(20) NOT NULL DEFAULT '',
  asbr VARCHAR(20) NOT NULL DEFAULT ''
);

CREATE TABLE interface (
  id BIGINT NOT NULL PRIMARY KEY,
  deviceid BIGINT NOT NULL,
  type VARCHAR(64),
  speed VARCHAR(20),
  status VARCHAR(20),
  macaddress VARCHAR(255),
  ifindex VARCHAR(10)
);
CREATE INDEX interface_device ON interface (deviceid, ifindex);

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
  port INT
);
CREATE INDEX ip_interface ON ip (interfaceid);

CREATE TABLE asinfo (
  asnumber VARCHAR(10) NOT NULL PRIMARY KEY,
  asname VARCHAR(255)
);

CREATE TABLE deviceid (actualid BIGINT NOT NULL);
INSERT INTO deviceid VALUES (0);
CREATE TABLE interfaceid (actualid BIGINT NOT NULL);
INSERT INTO interfaceid VALUES (0);
