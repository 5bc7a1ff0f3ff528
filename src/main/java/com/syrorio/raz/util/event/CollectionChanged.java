package com.syrorio.raz.util.event;

/**
 * 书籍详情页收藏或取消收藏了书
 */
public class CollectionChanged {
}
