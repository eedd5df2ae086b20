-- LinkState database (MariaDB only: the code inserts the AS number unquoted and compares it quoted).
-- Columns in the order the code's positional INSERTs fix.
DROP TABLE IF EXISTS lsa, areaospf;

-- one row per ospfAreaTable entry: AS, ospfAreaId, ospfImportAsExtern, ospfAreaBdrRtrCount,
-- ospfAsBdrRtrCount, ospfAreaLsaCount, state ('unknown')
CREATE TABLE areaospf (
  asnumber VARCHAR(10) NOT NULL,
  areaid VARCHAR(15) NOT NULL,
  importasexternal VARCHAR(32),
  abrnumber VARCHAR(10),
  asbrnumber VARCHAR(10),
  lsanumber VARCHAR(10),
  state VARCHAR(20),
  PRIMARY KEY (asnumber, areaid)
);

-- one row per ospfLsdbTable entry. Its index (area, type, lsid, router id) per AS is the key:
-- an LSA read again from another router fails as duplicate and is skipped.
CREATE TABLE lsa (
  asnumber VARCHAR(10) NOT NULL,
  routerid VARCHAR(15) NOT NULL,
  lstype VARCHAR(20) NOT NULL,
  lsid VARCHAR(15) NOT NULL,
  lsadvertisement TEXT,
  areaid VARCHAR(15) NOT NULL,
  PRIMARY KEY (asnumber, areaid, lstype, lsid, routerid)
);
