/*
 * Adds six theme values to the model of requests handled by controllers annotated with
 * @Controller. Each @ModelAttribute method reads one theme.cardealer.* property from the Spring
 * Environment and falls back to a fixed default when it is unset. Spring runs these methods before
 * the handler method, so views get the values without any controller setting them.
 */
package it.dalsatra.framework_starter_cardealer.configurations.interceptors;

import org.springframework.core.env.Environment;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ModelAttribute;

/**
 * Advice che inietta automaticamente gli attributi Cardealer nel model
 * di tutti i controller con annotazione @Controller.
 * Gli attributi sono ricavati dall'Environment, con possibilità di override via properties.
 */
@ControllerAdvice(annotations = Controller.class)
public class CardealerAnnotationAdvice {

    /**
     * Properties are resolved through the Environment's property sources, so any of them can
     * override the defaults below.
     */
    private final Environment env;

    public CardealerAnnotationAdvice(Environment env) {
        this.env = env;
    }

    @ModelAttribute("themeCardealerStyle")
    public String getThemeCardealerStyle() {
        // Example: with theme.cardealer.style absent, the model attribute themeCardealerStyle is
        // "new".
        return env.getProperty("theme.cardealer.style", "new");
    }

    @ModelAttribute("themeCardealerSkin")
    public String getThemeCardealerSkin() {
        return env.getProperty("theme.cardealer.skin", "default");
    }

    @ModelAttribute("themeCardealerChrome")
    public String getThemeCardealerChrome() {
        return env.getProperty("theme.cardealer.chrome", "dark");
    }

    @ModelAttribute("themeCardealerLogo")
    public String getThemeCardealerLogo() {
        return env.getProperty("theme.cardealer.logo", "/assets/images/logo-white.png");
    }

    @ModelAttribute("themeCardealerLoader")
    public String getThemeCardealerLoader() {
        return env.getProperty("theme.cardealer.loader", "/assets/images/loader.gif");
    }

    @ModelAttribute("themeCardealerFavicon")
    public String getThemeCardealerFavicon() {
        return env.getProperty("theme.cardealer.favicon", "/assets/images/favicon.ico");
    }
}
