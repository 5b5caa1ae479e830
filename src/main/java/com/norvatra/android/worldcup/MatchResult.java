/*
 * Plain holder for one match's teams, scores, result and id, all stored as strings.
 */
package com.norvatra.android.worldcup;

public class MatchResult {
    public String team1;
    public String team2;
    public String team1_score;
    public String team2_score;
    public String result;
    public String _id;
}
