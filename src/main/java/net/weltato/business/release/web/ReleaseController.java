/*
 * Serves POST /release/add, where a JSON body becomes a ReleaseAddForm that is validated and
 * handed to ReleaseService. The resulting ReleaseDto is written back as the response body.
 */
package net.weltato.business.release.web;

import javax.validation.Valid;

import net.weltato.business.release.form.ReleaseAddForm;
import net.weltato.business.release.service.ReleaseService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/release")
public class ReleaseController {

    @Autowired
    private ReleaseService releaseService;

    @PostMapping("add")
    @ResponseBody
    public Object add(@Valid @RequestBody ReleaseAddForm releaseAddForm){
        return releaseService.add(releaseAddForm);
    }

}
