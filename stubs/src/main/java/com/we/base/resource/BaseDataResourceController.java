/* Stand-in for the base-data resource API (an outside server that cannot be had): answers from base-data-resource.json. */
package com.we.base.resource;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.we.core.common.util.JsonUtil;

import net.weltato.business.exercise.util.SignUtil;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.io.ClassPathResource;
import org.springframework.http.HttpStatus;
import org.springframework.util.StreamUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;

/**
 * terms, subjects, editions, books, bookContents and questions: the rows whose fields equal the
 * request's params; questions also by ids, nearest to diff first, at most number. A request with
 * params must carry the sign SignUtil makes with resource.app-key, or it is refused (403).
 */
@RestController
@RequestMapping("/baseData/resource/v1.0")
public class BaseDataResourceController {

	@Value("${resource.app-key}")
	private String appKey;

	private final Map<String, List<Map<String, Object>>> data;

	@SuppressWarnings("unchecked")
	public BaseDataResourceController() throws IOException {
		data = JsonUtil.fromJson(StreamUtils.copyToString(new ClassPathResource("base-data-resource.json").getInputStream(),
				StandardCharsets.UTF_8), Map.class);
	}

	@GetMapping("/{kind}")
	public List<Map<String, Object>> list(@PathVariable String kind, @RequestParam Map<String, String> params) {
		Map<String, String> filter = new HashMap<>(params);
		String sign = filter.remove("sign");
		String expected = SignUtil.createSign(filter, appKey);
		if (expected != null && !SignUtil.signParams(sign, expected)) {
			throw new ResponseStatusException(HttpStatus.FORBIDDEN, "wrong sign");
		}
		List<Map<String, Object>> rows = data.get(kind);
		if (rows == null) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND);
		}
		String ids = filter.remove("ids");
		String diff = filter.remove("diff");
		String number = filter.remove("number");
		Stream<Map<String, Object>> stream = rows.stream().filter(row -> filter.entrySet().stream()
				.allMatch(e -> e.getValue().equals(String.valueOf(row.get(e.getKey())))));
		if (ids != null) {
			List<String> idList = Arrays.asList(ids.split(","));
			stream = stream.filter(row -> idList.contains(String.valueOf(row.get("id"))));
		}
		if (diff != null) {
			float d = Float.parseFloat(diff);
			stream = stream.sorted(Comparator.comparingDouble(row -> Math.abs(((Number) row.get("difficulty")).floatValue() - d)));
		}
		if (number != null) {
			stream = stream.limit(Integer.parseInt(number));
		}
		return stream.collect(Collectors.toList());
	}
}
