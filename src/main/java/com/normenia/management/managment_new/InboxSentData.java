/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.normenia.management.managment_new;

public class InboxSentData {
}
