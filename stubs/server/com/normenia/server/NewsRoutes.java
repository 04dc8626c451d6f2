package com.normenia.server;

import static com.normenia.server.SchoolRoutes.list;
import static com.normenia.server.SchoolServer.fail;
import static com.normenia.server.SchoolServer.ok;
import static com.normenia.server.SchoolServer.route;
import static com.normenia.server.SchoolServer.row;
import static com.normenia.server.SchoolServer.rows;
import static com.normenia.server.SchoolServer.update;

import org.json.JSONArray;

/**
 * The school-server stand-in's paths for news, articles, competitions (with registrations) and
 * the thought of the day. Picture and attachment paths go out as full URLs on this server, as
 * the app loads them as they come.
 */
class NewsRoutes {

    /** The full URL of a stored path, or "" when there is none; its one parameter is the base URL. */
    private static String url(String column, String alias) {
        return "CASE WHEN " + column + " = '' THEN '' ELSE CONCAT(?, " + column + ") END AS " + alias;
    }

    static void register() {
        route("SchoolNewsFeedsList_v4.php", r -> {
            JSONArray news = rows("SELECT news_id, news_title, news_description,"
                    + " FORMATDATETIME(updated_date, 'yyyy-MM-dd HH:mm:ss') AS updated_date, "
                    + url("attachment_path", "attachment_url") + ", " + url("image_path", "image_url")
                    + " FROM news ORDER BY news.updated_date DESC", r.base, r.base);
            return ok(news.length() == 0 ? "No news has been posted yet" : "", news);
        });
        route("ArticleDescription.php", r -> list(rows("SELECT article_description, article_link, "
                + url("image_path", "img_url") + " FROM articles WHERE article_id = ?", r.base, r.get("articleId")),
                "No Article found"));
        route("competitionDetail.php", r -> list(rows("SELECT c.description, c.registration_closing_date,"
                + " CAST(c.registration_open AS VARCHAR) AS \"IsRegistrationBtnShow\","
                + " CASE WHEN g.student_id IS NULL THEN '0' ELSE '1' END AS \"isAlreadyRegistered\""
                + " FROM competitions c LEFT JOIN registrations g ON g.competition_id = c.competition_id"
                + " AND g.student_id = ? WHERE c.competition_id = ?", r.get("student_id"), r.get("competition_id")),
                "No Competition found"));
        route("registerCompetition.php", r -> {
            if (row("SELECT 1 FROM competitions WHERE competition_id = ?", r.get("competition_id")) == null)
                return fail("No Competition found");
            if (row("SELECT 1 FROM competitions WHERE competition_id = ? AND registration_open = 1"
                    + " AND registration_closing_date >= CURRENT_DATE", r.get("competition_id")) == null)
                return fail("Registration is closed");
            if (row("SELECT 1 FROM registrations WHERE competition_id = ? AND student_id = ?",
                    r.get("competition_id"), r.get("student_id")) != null)
                return fail("Already Registered");
            update("INSERT INTO registrations (competition_id, student_id) VALUES (?, ?)",
                    r.get("competition_id"), r.get("student_id"));
            return ok("Registered Successfully", new JSONArray());
        });
        route("TodayThoughtDetails.php", r -> list(rows("SELECT description FROM thoughts WHERE thought_id = ?",
                r.get("todaysId")), "No Thought found"));
    }
}
