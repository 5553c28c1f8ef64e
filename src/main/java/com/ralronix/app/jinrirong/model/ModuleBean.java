package com.ralronix.app.jinrirong.model;

/**
 * One module of the mine page; no screen built so far reads its fields.
 */
public class ModuleBean {
}
