-- Licence part: the licence store, the process volumes and the licence statistics, with the
-- columns that the licensed modules screens, the volume history, the core logon (LicenceDAO)
-- and the LicenceManagement tool read and write.

-- One row per licence entry; 'Licence by Modules' holds the encoded licence (LI_LICENCE) and the
-- encoded process volume results (LI_CHECKSUM).
CREATE TABLE FDR.FR_LICENCE (
    LI_MODULE       VARCHAR2(100) NOT NULL,
    LI_LICENCE      VARCHAR2(4000),
    LI_DESCRIPTION  VARCHAR2(255),
    LI_CHECKSUM     VARCHAR2(4000),
    CONSTRAINT PK_FR_LICENCE PRIMARY KEY (LI_MODULE)
);

-- Processed volume per module technical name, category (1 daily, 2 absolute, 3 module) and date.
CREATE TABLE FDR.FR_PROCESS_VOLUME (
    PV_OBJECT_TECHNICAL_NAME  VARCHAR2(100) NOT NULL,
    PV_RIGHTS_CONDITION_ID    NUMBER(10),
    PV_CATEGORY_ID            NUMBER(10) NOT NULL,
    PV_DATE                   DATE NOT NULL,
    PV_DAILY_VOLUME           NUMBER(20),
    PV_ABS_LTD_VOLUME         NUMBER(20),
    PV_STATUS                 VARCHAR2(255),
    PV_CHECKSUM               VARCHAR2(4000)
);

-- Licence statistics: count of processed events per module and processing time.
CREATE TABLE FDR.FR_STATISTICS (
    LS_MODULE_NAME                VARCHAR2(100) NOT NULL,
    LS_DATE_OF_PROCESSING         DATE NOT NULL,
    LS_COUNT_OF_PROCESSED_EVENTS  NUMBER(20),
    LS_ENCODED_DATA               VARCHAR2(4000)
);

CREATE TABLE FDR.FR_LICENSE_STATISTICS (
    LS_MODULE_NAME                VARCHAR2(100) NOT NULL,
    LS_DATE_OF_PROCESSING         DATE NOT NULL,
    LS_COUNT_OF_PROCESSED_EVENTS  NUMBER(20),
    LS_ENCODED_DATA               VARCHAR2(4000)
);
