package com.norrano.server;

import static com.norrano.server.StandInServer.API;
import static com.norrano.server.StandInServer.find;
import static com.norrano.server.StandInServer.remove;
import static com.norrano.server.StandInServer.reply;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The end of a show (api/ShowAPI): its audience figures, the inventory sold at it, its expenses, and
 * its income computed from them. Saving the audience figures marks the show as having analytics;
 * inventory sold comes off what remains of the item (InventoryApi) and goes back when its row is deleted.
 */
public class EndOfShowApi implements Api {

    /** A show's audience figures as the app's ShowOffListObject reads them. */
    public static class ShowOff {
        public int ShowId;
        public int UserId;
        public int Attendies;
        public int Tickets_sold;
        public double Tickets_price;
    }

    /** Inventory sold at a show, as EndOfShowInventoryListObject.DataBean and InventoryChartObject.DataBean read it. */
    public static class Sold {
        public int ShowInventoryId;
        public int ShowId;
        public int InventoryId;
        public int UserId;
        public String InvenoryName;
        public int Quantity;
        /** Quantity times the item's price. */
        public Double InventoryPrice;
        /** The show's totals, repeated on each row (the app reads the first row's). */
        public Double TotalPrice;
        public int TotalQuantity;
    }

    /** An expense of a show as EndOfShowExpenseListObject.DataBean reads it. */
    public static class Expense {
        public int ExpensesId;
        public int ShowId;
        public int UserId;
        public String Item_name;
        public int Item_quantity;
        /** The amount typed for the expense. */
        public Double ItemExpenses;
        public Double TotalExpenses;
        public int TotalQuantity;
    }

    private final Map<Integer, ShowOff> showOffs = new HashMap<>();
    private final List<Sold> sold = new ArrayList<>();
    private final List<Expense> expenses = new ArrayList<>();
    private int lastSoldId;
    private int lastExpenseId;
    private StandInServer server;

    @Override
    public void reset(JsonObject data) {
        showOffs.clear();
        sold.clear();
        expenses.clear();
        lastSoldId = 0;
        lastExpenseId = 0;
    }

    @Override
    public void routes(StandInServer server) {
        this.server = server;
        server.route("POST", API + "api/ShowAPI/SaveShowOffData", this::saveShowOff);
        server.route("POST", API + "api/ShowAPI/GetShowOffDataByShowId", request -> showOff(request.intParam("ShowId")));
        server.route("POST", API + "api/ShowAPI/SaveShowInventoryMasterdata", this::saveSold);
        server.route("DELETE", API + "api/ShowAPI/DeleteShowInventoryById", this::deleteSold);
        server.route("POST", API + "api/ShowAPI/GetShowInventoryDataByShowId", request -> reply(true, null, sold(request.intParam("ShowId"))));
        server.route("POST", API + "api/ShowAPI/GetInventoryListForchart", request -> reply(true, null, sold(request.intParam("ShowId"))));
        server.route("POST", API + "api/ShowAPI/SaveExpenseData", this::saveExpense);
        server.route("DELETE", API + "api/ShowAPI/DeleteExpensesById", this::deleteExpense);
        server.route("POST", API + "api/ShowAPI/GetExpensesByShowId", request -> reply(true, null, expenses(request.intParam("ShowId"))));
        server.route("POST", API + "api/ShowAPI/GetGrossandNetIncome", this::income);
    }

    /** The show's audience figures; all 0 while none are saved. */
    public ShowOff showOff(int showId) {
        ShowOff showOff = showOffs.get(showId);
        if (showOff == null) {
            showOff = new ShowOff();
            showOff.ShowId = showId;
        }
        return showOff;
    }

    /** The inventory sold at the show, each row with the show's totals. */
    public List<Sold> sold(int showId) {
        List<Sold> found = new ArrayList<>();
        double totalPrice = 0;
        int totalQuantity = 0;
        for (Sold row : sold) {
            if (row.ShowId == showId) {
                found.add(row);
                totalPrice += row.InventoryPrice;
                totalQuantity += row.Quantity;
            }
        }
        for (Sold row : found) {
            row.TotalPrice = totalPrice;
            row.TotalQuantity = totalQuantity;
        }
        return found;
    }

    /** The show's expenses, each row with the show's totals. */
    public List<Expense> expenses(int showId) {
        List<Expense> found = new ArrayList<>();
        double total = 0;
        int totalQuantity = 0;
        for (Expense expense : expenses) {
            if (expense.ShowId == showId) {
                found.add(expense);
                total += expense.ItemExpenses;
                totalQuantity += expense.Item_quantity;
            }
        }
        for (Expense expense : found) {
            expense.TotalExpenses = total;
            expense.TotalQuantity = totalQuantity;
        }
        return found;
    }

    /** The show's figures replace those saved before (the app sends no id); blank ones count as 0. */
    private Object saveShowOff(Request request) {
        ShowApi.Show show = server.api(ShowApi.class).show(request.intParam("ShowId"));
        if (show == null) {
            return reply(false, "There is no such show.", null);
        }
        ShowOff showOff = new ShowOff();
        showOff.ShowId = show.ShowId;
        showOff.UserId = request.intParam("UserId");
        showOff.Attendies = request.intParam("Attendies");
        showOff.Tickets_sold = request.intParam("Tickets_sold");
        showOff.Tickets_price = request.doubleParam("Tickets_price");
        showOffs.put(show.ShowId, showOff);
        show.IsAnalytics = 1;
        return reply(true, "The show's figures are saved.", null);
    }

    /** A sale of an item at the show: no more than what remains of it, which it lowers. */
    private Object saveSold(Request request) {
        InventoryApi inventory = server.api(InventoryApi.class);
        InventoryApi.Item item = inventory.item(request.intParam("InventoryId"));
        int quantity = request.intParam("Quantity");
        if (server.api(ShowApi.class).show(request.intParam("ShowId")) == null || item == null) {
            return reply(false, "There is no such show or item.", null);
        }
        if (quantity <= 0 || quantity > item.RemainQuantity) {
            return reply(false, "Only " + item.RemainQuantity + " of " + item.Name + " remain.", null);
        }
        Sold row = new Sold();
        row.ShowInventoryId = ++lastSoldId;
        row.ShowId = request.intParam("ShowId");
        row.InventoryId = item.InventoryId;
        row.UserId = request.intParam("UserId");
        row.InvenoryName = item.Name;
        row.Quantity = quantity;
        row.InventoryPrice = quantity * item.Price;
        sold.add(row);
        inventory.changeRemain(item.InventoryId, -quantity);
        return reply(true, "The inventory sold is saved.", null);
    }

    private Object deleteSold(Request request) {
        Sold row = find(sold, found -> found.ShowInventoryId == request.intParam("ShowInventoryId"));
        if (row == null) {
            return reply(false, "There is no such row.", null);
        }
        sold.remove(row);
        InventoryApi inventory = server.api(InventoryApi.class);
        if (inventory.item(row.InventoryId) != null) {
            inventory.changeRemain(row.InventoryId, row.Quantity);
        }
        return reply(true, "The inventory sold is deleted.", null);
    }

    private Object saveExpense(Request request) {
        if (server.api(ShowApi.class).show(request.intParam("ShowId")) == null) {
            return reply(false, "There is no such show.", null);
        }
        Expense expense = new Expense();
        expense.ExpensesId = ++lastExpenseId;
        expense.ShowId = request.intParam("ShowId");
        expense.UserId = request.intParam("UserId");
        expense.Item_name = request.param("Item_name");
        expense.Item_quantity = request.intParam("Item_quantity");
        expense.ItemExpenses = request.doubleParam("Item_price");
        expenses.add(expense);
        return reply(true, "The expense is saved.", null);
    }

    private Object deleteExpense(Request request) {
        return remove(expenses, find(expenses, expense -> expense.ExpensesId == request.intParam("ExpensesId")), "expense");
    }

    /** Gross income is the ticket sales and the inventory sold; net income is gross less the expenses. */
    private Object income(Request request) {
        int showId = request.intParam("ShowId");
        ShowOff showOff = showOff(showId);
        double gross = showOff.Tickets_sold * showOff.Tickets_price;
        for (Sold row : sold(showId)) {
            gross += row.InventoryPrice;
        }
        double expense = 0;
        for (Expense row : expenses(showId)) {
            expense += row.ItemExpenses;
        }
        Map<String, Object> income = new LinkedHashMap<>();
        income.put("ShowId", showId);
        income.put("GrossIncome", gross);
        income.put("NetIncome", gross - expense);
        income.put("TotalExpense", expense);
        return reply(true, null, List.of(income));
    }
}
