/*
 * Builds the JSON text of a login message with the fixed type login. toJson joins the fields by
 * string concatenation and runs every caller-supplied value through escape, so quotes, backslashes
 * and control characters cannot end a string value early.
 */
package com.peltanex.littlewarbattles.connection.requests;

public final class LoginRequest {
  private String type = "login";
  private String name;
  private String pass;
  private String version;
  private String device;

  public LoginRequest(String name, String pass, String version, String device) {
    this.name = name;
    this.pass = pass;
    this.version = version;
    this.device = device;
  }

  public final String toJson() {
    return "{\"type\":\"" + type + "\",\"name\":\"" + escape(name) + "\",\"pass\":\"" + escape(pass) + "\",\"version\":\"" + escape(version)
        + "\",\"device\":\"" + escape(device) + "\"}";
  }

  // Escapes characters that would otherwise break out of the JSON string value
  private static String escape(String value) {
    // A null value stays null, and concatenation in toJson then writes it as the quoted word null.
    if (value == null) {
      return null;
    }
    StringBuilder out = new StringBuilder(value.length());
    for (int idx = 0; idx < value.length(); idx++) {
      char ch = value.charAt(idx);
      if (ch == '"' || ch == '\\') {
        out.append('\\').append(ch);
      } else if (ch < 0x20) {
        // Control characters become a backslash-u escape with four hex digits, e.g. a tab (code 9)
        // gives digits 0009.
        out.append(String.format("\\u%04x", (int) ch));
      } else {
        out.append(ch);
      }
    }
    return out.toString();
  }
}
