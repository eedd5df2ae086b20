-- Topology database (MariaDB only: the code inserts metric.tos quoted and compares it unquoted).
-- Columns in the order the code's positional INSERTs and by-index reads fix.
-- conn.id is AUTO_INCREMENT: the code inserts NULL and reads LAST_INSERT_ID().
DROP TABLE IF EXISTS areaospf, router, areacontainrouter, conn, metric, ipnet;

CREATE TABLE areaospf (
  areaid VARCHAR(15) NOT NULL,
  asnumber VARCHAR(10) NOT NULL,
  PRIMARY KEY (areaid, asnumber)
);

-- rid is the key: a router seen again (an ABR in a second area, or first met as a neighbour)
-- fails as duplicate and becomes an update.
CREATE TABLE router (
  rid VARCHAR(15) NOT NULL PRIMARY KEY,
  abr VARCHAR(20),
  asbr VARCHAR(20)
);

CREATE TABLE areacontainrouter (
  areaid VARCHAR(15) NOT NULL,
  asnumber VARCHAR(10) NOT NULL,
  rid VARCHAR(15) NOT NULL,
  isvirtualend INT,
  PRIMARY KEY (areaid, asnumber, rid)
);

CREATE TABLE conn (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  refarea VARCHAR(15),
  refas VARCHAR(10),
  conntype VARCHAR(20),
  rid1 VARCHAR(15),
  interface VARCHAR(15),
  rid2 VARCHAR(15),
  netip VARCHAR(15),
  netnetmask VARCHAR(15),
  KEY (refarea, refas)
);

CREATE TABLE metric (
  tos VARCHAR(10),
  metric BIGINT,
  idconn BIGINT NOT NULL,
  KEY (idconn)
);

-- a network is stored once per area: a stub network announced by a second router fails as
-- duplicate and is skipped.
CREATE TABLE ipnet (
  ip VARCHAR(15) NOT NULL,
  netmask VARCHAR(15),
  transit INT,
  drrid VARCHAR(15),
  drip VARCHAR(15),
  areaid VARCHAR(15) NOT NULL,
  asnumber VARCHAR(10) NOT NULL,
  PRIMARY KEY (ip, areaid, asnumber)
);
