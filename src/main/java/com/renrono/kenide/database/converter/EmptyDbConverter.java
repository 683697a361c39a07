package com.renrono.kenide.database.converter;

/**
 * 数据库转换器
 */
public class EmptyDbConverter {
}
