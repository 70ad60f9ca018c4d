/*
 * Turns a parsed paged reply into its page position and its list of items, for PageRequest.
 */
package com.obronia.cashload.navigation.page;

import java.util.List;

public interface PageConverter {
    PageInfo toPageInfo(Object response);

    List toList(Object response);
}
