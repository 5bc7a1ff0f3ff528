/*
 * Callbacks for a table given as nested string lists, plus loading and empty states.
 */
package com.syrorio.raz.view;

import java.util.List;

public interface TableView extends BaseView {

    void showTableLoading();

    void showTableEmpty();

    void showTable(List<List<String>> tableData);

}
