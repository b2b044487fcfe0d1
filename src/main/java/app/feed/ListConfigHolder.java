package app.feed;

import M0.a_2;

public abstract class ListConfigHolder {

    public static final a_2 listConfig;

    static {
        // Built once when the class loads and shared by every use of listConfig.
        ItemContentLambda2 content = ItemContentLambda2.ITEM_CONTENT;
        a_2 composableContent = new a_2(content, false, -1363582215);

        listConfig = composableContent;
    }
}
