/*
 * Boots the full example application with a mock servlet layer and checks that requesting the root
 * path renders the index view with the expected content. The test relies only on substrings of the
 * response body: six theme attribute lines, two resolved messages, and the raw code of a message
 * that has no translation.
 */
package example;

import static org.hamcrest.Matchers.allOf;
import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * SpringBootTest loads the whole application context, and AutoConfigureMockMvc adds a MockMvc
 * bean, so requests run without a real server.
 */
@SpringBootTest
@AutoConfigureMockMvc
class ExampleApplicationTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void indexShowsThemeAttributesAndPgMessages() throws Exception {
        // allOf makes the check fail unless every substring appears. The last one expects an
        // unresolved code to be echoed as is rather than raising an error.
        mockMvc.perform(get("/"))
                .andExpect(status().isOk())
                .andExpect(content().string(allOf(
                        containsString("themeCardealerStyle: new"),
                        containsString("themeCardealerSkin: blue"),
                        containsString("themeCardealerChrome: dark"),
                        containsString("themeCardealerLogo: /assets/images/logo-white.png"),
                        containsString("themeCardealerLoader: /assets/images/loader.gif"),
                        containsString("themeCardealerFavicon: /assets/images/favicon.ico"),
                        containsString("Car: Fiat Panda"),
                        containsString("Welcome, Mario!"),
                        containsString("example.missing"))));
    }
}
