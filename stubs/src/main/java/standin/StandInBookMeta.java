/* Stand-in for the meta of a book and quill or written book. */
package standin;

import java.util.List;

import org.bukkit.inventory.meta.BookMeta;

public class StandInBookMeta implements BookMeta {
    private final String title;
    private final String author;
    private final List<String> pages;

    public StandInBookMeta(String title, String author, List<String> pages) {
        this.title = title;
        this.author = author;
        this.pages = pages;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getAuthor() {
        return author;
    }

    @Override
    public List<String> getPages() {
        return pages;
    }
}
